/*
 * Shows a reward ad when its wrapper is valid and logs its eCPM data. Otherwise it toasts the
 * wrapper's error message, using a default text when the message is null. It does nothing on
 * clear.
 */
package com.brivaza.adbase.reward

import android.app.Activity

import com.brivaza.adbase.base.AdDisplay
import com.brivaza.base.utils.showToast
import com.brivaza.base.utils.getYMDHM

open class RewardDisplay(val activity: Activity) : AdDisplay<RewardAdWrapper> {

    override fun valid(wrapper: RewardAdWrapper) {
        wrapper.getDataOrNull()?.run {
            showRewardVideoAd(activity)
            AdDisplay.logEcpmInfo(mediationManager)
            getYMDHM(expirationTimestamp)
        }
    }

    override fun notValid(wrapper: RewardAdWrapper) {
        wrapper.error()?.let {
            activity.showToast(it.message ?: "展示失败")
        }
    }

    override fun clear(wrapper: RewardAdWrapper) {}
}
