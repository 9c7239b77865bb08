package com.brivaza.gifmaker.bean

import androidx.annotation.Keep
import com.google.gson.JsonElement

/**
 * The "common_config" value (NetRepo.loadCommonConfig). SplashActivity keeps each part in Prefs.
 */
@Keep
class ServerConfigBean(
    var typeface_site: List<TyepfaceSiteBean>? = null,
    var company_email: String? = null,
    /**
     * Kept as the server sends it; it is only stored.
     */
    var splashAdStrategy: JsonElement? = null
) {

    /**
     * A font website recommended on the font screen.
     */
    @Keep
    class TyepfaceSiteBean(
        var name: String? = null,
        var site: String? = null
    )
}
