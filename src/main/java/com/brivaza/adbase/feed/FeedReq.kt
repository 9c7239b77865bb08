/*
 * Describes a feed ad request: the slot id, the image width and an optional height, with the width
 * logged on creation.
 */
package com.brivaza.adbase.feed

import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.base.BaseAdReq
import com.brivaza.base.utils.slog

class FeedReq @JvmOverloads constructor(
    id: String, val width: Float,
    val height: Float? = null
) : BaseAdReq(id, AdType.FEED, true) {

    init {
        slog("FeedReq width:$width", "BaseAdReq")
    }
}
