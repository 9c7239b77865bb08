package com.brivaza.gifmaker.bean

import androidx.annotation.Keep

/**
 * 服务器字体列表（HttpConstants.TEXT_TYPEFACE_LIST）
 */
@Keep
class TTFBean {

    /**
     * One font: name is its file name, path its download address, image its preview picture.
     */
    @Keep
    class DataBean(
        var name: String? = null,
        var path: String? = null,
        var image: String? = null
    )
}
