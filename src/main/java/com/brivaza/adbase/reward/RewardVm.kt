/*
 * Ad view model typed to reward requests and reward ad wrappers.
 */
package com.brivaza.adbase.reward

import com.brivaza.adbase.base.AdVm

class RewardVm : AdVm<RewardReq, RewardAdWrapper>()
