/*
 * Lists three verification purposes, each with a fixed integer code from 1 to 3 that getType
 * returns.
 */
package com.brivaza.gifmaker.contract;

public enum VerifyContract$VerifyType {

        REGISTER(1), // 注册
        LOGIN(2), // 登录
        BIND(3); // 绑定

        private int type;

        private VerifyContract$VerifyType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
