// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// Every load succeeds and shows a placeholder ad: a solid-colour view with the word "AD".
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfig {

    private MediationConfig() {
    }

    public static class Builder {

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
            return this;
        }

        public Builder setWxAppId(String wxAppId) {
            return this;
        }

        public Builder setWxInstalled(boolean installed) {
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig();
        }
    }
}
