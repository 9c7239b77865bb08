/*
 * Initialises the TT ad SDK with mediation, taking app identity and privacy answers from an
 * AdBrige supplied by the host. init reads the privacy config once, checks whether the wx package
 * is installed, stores the bridge, builds the SDK config and then starts the SDK. The custom
 * controller forwards each privacy question to that one privacy config object, so its methods are
 * called when the SDK invokes the overrides rather than copied at init. init must run before brige
 * is used.
 */
package com.brivaza.adbase

import android.content.Context

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
import com.brivaza.base.utils.getChannel
import com.brivaza.base.utils.isInstall

import app.io.Logger

object AdConfig {

    private val log by lazy { Logger.create("AdConfig", false) }

    /**
     * Set only by init; reading it through brige before init throws, because it is lateinit.
     */
    private  lateinit var info:AdBrige

    val adUnionType = "gromore"

    fun init(context: Context, info:AdBrige) {

        // Fetched once here and captured by the controller below, so every later privacy call goes
        // to this same object.
        val privacyConfig = info.getPrivacyConfig()

        // True when the named package is present; passed to the mediation config as the wx install
        // flag alongside wxAppId.
        val isWxInstall = isInstall(context, "com.tencent.mm")
        log.print("wx install =${isWxInstall}")
        this.info = info
        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .appId(info.appId())
                .appName(info.appName())
                .debug(info.debug())
                .useMediation(true)
                .setMediationConfig(
                    MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(
                            MediationConfigUserInfoForSegment().apply {
                                // Channel value from getChannel, handed to mediation as user
                                // segment info.
                                channel = getChannel(context)
                            }
                        )
                        .setWxAppId(info.wxAppId())
                        .setWxInstalled(isWxInstall)
                        .build()
                )
                .customController(object : TTCustomController() {

                    override fun isCanUsePhoneState(): Boolean {
                        return privacyConfig.canUsePhoneState()
                    }

                    override fun getDevImei(): String? {
                        return privacyConfig.getImei()
                    }

                    override fun getAndroidId(): String {
                        // The overridden method returns a non-null String, so a missing id becomes
                        // an empty string; the OAID override below does the same.
                        return privacyConfig.getAndroidId() ?: ""
                    }

                    override fun getDevOaid(): String {
                        return privacyConfig.getOAID() ?: ""
                    }

                    override fun getMediationPrivacyConfig(): IMediationPrivacyConfig {
                        return object : MediationPrivacyConfig() {

                            override fun isCanUseOaid(): Boolean {
                                return privacyConfig.canUseOAID()
                            }

                            override fun isLimitPersonalAds(): Boolean {
                                // Personal ads are limited exactly when the privacy config reports
                                // them as off.
                                return privacyConfig.isPersonalAds.not()
                            }

                            override fun isProgrammaticRecommend(): Boolean {
                                return super.isProgrammaticRecommend()
                            }

                            override fun getCustomAppList(): List<String>? {
                                return null
                            }
                        }
                    }

                    override fun userPrivacyConfig(): Map<String, Any> {
                        return HashMap<String, Any>().apply {
                            put("installUninstallListen", "0")
                        }
                    }

                    override fun isCanUseAndroidId(): Boolean {
                        return super.isCanUseAndroidId()
                    }

                    override fun alist(): Boolean {
                        return false
                    }

                }).useMediation(true)
                .build()
        )

        // Start is called right after init; both callbacks are empty, so start success or failure
        // is neither logged nor reported.
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
            }

            override fun fail(code: Int, msg: String?) {
            }
        })
    }

    const val KEY_PLACEMENT_ID = "prime_rit"

    fun brige(): AdBrige {
        return info
    }
}
