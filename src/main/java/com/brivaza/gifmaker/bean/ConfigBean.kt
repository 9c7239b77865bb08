package com.brivaza.gifmaker.bean

import androidx.annotation.Keep

/**
 * 应用配置（HttpConstants.CONFIG_INFO）
 */
@Keep
class ConfigBean {

    /**
     * Both values are JSON text: searchEngine a list of engines (app.editor.Flag), user_group a
     * UserGroupBean.
     */
    @Keep
    class DataBean(
        var searchEngine: String? = null,
        var user_group: String? = null
    )
}
