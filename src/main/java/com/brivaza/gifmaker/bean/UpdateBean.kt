package com.brivaza.gifmaker.bean

import androidx.annotation.Keep

/**
 * 版本更新信息（HttpConstants.UPDATE）
 */
@Keep
class UpdateBean {

    /**
     * versionCode is the newest version; an installed version below sincevsCode must update.
     */
    @Keep
    class DataBean(
        var versionCode: Int = 0,
        var sincevsCode: Int = 0,
        var versionName: String? = null,
        var updateContent: String? = null,
        var downloadUrl: String? = null
    )
}
