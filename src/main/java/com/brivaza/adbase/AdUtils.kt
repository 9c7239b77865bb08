/*
 * Derives an ad network string from an ad id's first character.
 */
package com.brivaza.adbase

object AdUtils {

    @JvmStatic
    fun getAdnType(adId: String?): String {
        adId?.let {
            if (it.isNotBlank()) {
                if (adId.startsWith("8") || adId.startsWith("9")) {
                    return AdnType.CJS.type
                }
                return AdnType.GDT.type
            }
        }
        // Null or blank ids give an empty string.
        return ""
    }


}
