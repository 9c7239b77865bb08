/*
 * Supplies the ad SDK bridge with fixed app identifiers and flags, and allows ads only for non-VIP
 * users who pass the AuditManager rules. It also tells the SDK which device identifiers and
 * personalisation settings it may use.
 */
package com.brivaza.gifmaker.ad

import com.brivaza.adbase.AdBrige
import com.brivaza.adbase.AdPrivacyConfig
import com.brivaza.adbase.base.AdRanderStatus
import com.brivaza.adbase.base.AdType

import app.device.AppUtils
import app.media.Prefs
import com.brivaza.gifmaker.manager.DeviceManager

object AdInfo : AdBrige {
    override fun appId(): String = "YOUR_AD_APP_ID"
    override fun appName(): String = "动图GIF制作软件_android"
    override fun wxAppId(): String? = "YOUR_WX_APP_ID"
    override fun canDownloadDirect(): Boolean = true
    override fun debug(): Boolean = false

    override fun closeDirect(): Boolean = false

    override fun report(
        status: AdRanderStatus,
        adUnionType: String?,
        adPlacementId: String,
        adSourceId: String,
        adType: AdType,
        adnType: String,
        ratio: Float,
        grade: Int,
        skippedVideo: Boolean
    ) {
    }

    override fun canShowAd(adType: AdType): Boolean {
        // VIP users never see ads, and comparing with true treats a null VIP state as non-VIP.
        if (AppUtils.isVip() == true) return false
        return AuditManager.canShowAd(adType)
    }

    override fun getPrivacyConfig(): AdPrivacyConfig {
        return object : AdPrivacyConfig {
            override fun getAndroidId(): String? {
                return DeviceManager.androidId
            }

            override fun getOAID(): String? {
                return DeviceManager.OAIDOrNull
            }

            /**
             * The IMEI is never handed over and phone-state access is refused, while OAID use is
             * allowed.
             */
            override fun getImei(): String? {
                return null
            }

            /**
             * Personalised ads follow the stored state_custom_service preference, which counts as
             * on when it was never saved.
             */
            override fun isPersonalAds(): Boolean {
                return Prefs.getBoolean("state_custom_service", true)
            }

            override fun canUsePhoneState(): Boolean {
                return false
            }

            override fun canUseOAID(): Boolean {
                return true
            }
        }
    }

    const val GRADE_NORMAL = 0

    const val GRADE_INTERCEPT = 1
}
