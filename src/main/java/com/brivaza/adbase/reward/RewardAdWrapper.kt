/*
 * Holds one reward video ad together with its reward verdict. verify records the verdict
 * atomically and posts it to LiveData, and watchReward turns that LiveData into a one-shot Boolean
 * callback. onClear fails a verdict that is still waiting, then destroys the ad.
 */
package com.brivaza.adbase.reward

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicInteger

import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.brivaza.adbase.base.AdStatus
import com.brivaza.adbase.base.AdWrapper

class RewardAdWrapper(val req: RewardReq) : AdWrapper<TTRewardVideoAd>() {

    companion object {
        const val VERIFY_WAIT = -1
        const val VERIFY_FAIL = 0
        const val VERIFY_SUCCESS = 1
    }

    private val rewardLd = MutableLiveData<Int>(VERIFY_WAIT)

    /** Latest verdict, recorded at once so a pending post is not missed on clear. */
    private val verdict = AtomicInteger(VERIFY_WAIT)

    fun verify(result: Int) {
        verdict.set(result)
        rewardLd.postValue(result)
    }

    fun watchReward(owner: LifecycleOwner, callback: (Boolean) -> Unit) {
        rewardLd.observe(owner) {
            // WAIT is ignored; the first real verdict fires the callback once, with true only for
            // VERIFY_SUCCESS, and then removes this owner's observers.
            if (null != it && it == VERIFY_WAIT) return@observe
            callback(null != it && it == VERIFY_SUCCESS)
            rewardLd.removeObservers(owner)
        }
    }

    override val status: AdStatus
        get() {
            val rawStatus = super.status
            if (rawStatus != AdStatus.VALID) return super.status
            val isReady = ad?.mediationManager?.isReady ?: false
            return if (isReady) {
                AdStatus.VALID
            } else {
                AdStatus.LOADING
            }
        }

    override fun isExpired(): Boolean = super.isExpired()

    override fun onClear(data: TTRewardVideoAd) {
        val res = rewardLd.value
        // postValue is async, so value can still read WAIT while a post from verify is pending;
        // the CAS then fails, and that verdict is kept instead of being replaced by FAIL.
        if (null != res && res == VERIFY_WAIT && verdict.compareAndSet(VERIFY_WAIT, VERIFY_FAIL)) {
            rewardLd.postValue(VERIFY_FAIL)
        }
        data.mediationManager.destroy()
    }
}
