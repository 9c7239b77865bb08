/*
 * Ad view model typed to feed requests and feed ad wrappers.
 */
package com.brivaza.adbase.feed

import com.brivaza.adbase.base.AdVm

class FeedVm : AdVm<FeedReq, FeedAdWrapper>()
