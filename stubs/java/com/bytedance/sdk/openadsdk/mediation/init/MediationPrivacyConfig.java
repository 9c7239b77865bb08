// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// Every load succeeds and shows a placeholder ad: a solid-colour view with the word "AD".
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

public class MediationPrivacyConfig implements IMediationPrivacyConfig {

    @Override
    public boolean isCanUseOaid() {
        return true;
    }

    @Override
    public boolean isLimitPersonalAds() {
        return false;
    }

    @Override
    public boolean isProgrammaticRecommend() {
        return true;
    }

    @Override
    public List<String> getCustomAppList() {
        return null;
    }
}
