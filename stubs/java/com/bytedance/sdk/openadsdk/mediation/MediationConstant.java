// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry serves.
// Every load succeeds and shows a placeholder ad: a solid-colour view with the word "AD".
package com.bytedance.sdk.openadsdk.mediation;

public final class MediationConstant {

    public static final String ADN_PANGLE = "pangle";

    private MediationConstant() {
    }
}
