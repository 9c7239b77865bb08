package com.brivaza.gifmaker.contract;

/**
 * Verify-code requests. The nested VerifyType holds the body of the decompiled
 * VerifyContract$VerifyType.java, which stays out of the build as the nested class's own file.
 */
public interface VerifyContract {

    enum VerifyType {

        /**
         * Type codes start at 1, so each getType() is its ordinal() plus one.
         */
        REGISTER(1), // 注册
        LOGIN(2), // 登录
        BIND(3); // 绑定

        private int type;

        private VerifyType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
