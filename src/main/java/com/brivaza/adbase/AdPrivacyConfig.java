package com.brivaza.adbase;

/**
 * What the app lets the ad SDK read about the device and the user. AdConfig hands these answers
 * to the SDK's privacy callbacks.
 */
public interface AdPrivacyConfig {

    String getAndroidId();

    String getOAID();

    String getImei();

    boolean isPersonalAds();

    boolean canUsePhoneState();

    boolean canUseOAID();
}
