package com.brivaza.adbase.reward

import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.base.BaseAdReq

/**
 * A reward video request. The optional fields are passed on to the ad slot only when set;
 * successTips shows a toast once the reward has arrived.
 */
class RewardReq(id: String) : BaseAdReq(id, AdType.REWARD) {
    var userId: String? = null
    var rewardName: String? = null
    var rewardAmount: Int? = null
    var extra: String? = null
    var successTips: Boolean = true
}
