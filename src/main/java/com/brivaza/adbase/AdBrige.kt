/*
 * Contract the host app implements so the ad layer can read app identity, privacy settings and
 * feature switches, and report each ad render event.
 */
package com.brivaza.adbase

import com.brivaza.adbase.base.AdRanderStatus
import com.brivaza.adbase.base.AdType

interface AdBrige {

    fun appId(): String

    fun appName(): String

    fun wxAppId(): String?

    fun canDownloadDirect(): Boolean

    fun closeDirect(): Boolean

    fun canShowAd(type: AdType): Boolean

    fun debug(): Boolean

    fun getPrivacyConfig(): AdPrivacyConfig

    /**
     * unionType defaults to the fixed mediation name held in AdConfig.
     */
    fun report(
        status: AdRanderStatus,
        unionType: String? = AdConfig.adUnionType,
        primeRit: String,
        slotId: String,
        adType: AdType,
        adnType: String,
        ecpm: Float,
        duration: Int = 0,
        isComplete: Boolean = false
    )
}
