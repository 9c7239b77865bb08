/*
 * Converts the server's user response into a UserInfo, mapping displayNick to nickname and marking
 * the user as not local.
 */
package com.brivaza.gifmaker.bean

import androidx.annotation.Keep

@Keep
class UserInfoResp(
    var gender: Int = 0,
    var displayNick: String? = null,
    var id: Long = 0,
    var icon: String? = null,
    var phone: String? = null,
    var regTime: String? = null,
    var serverTime: Long = 0,
    var vipExpire: String? = null,
    var vipForever: Boolean = false,
    var vipValid: Boolean = false
) {
    fun toUserInfo(): UserInfo {
        return UserInfo(
            gender, displayNick, id, icon, phone, regTime, serverTime,
            vipExpire, vipForever, vipValid, localUser = false,
            vipExpireLong = UserInfo.simpleDateFormat.parse(vipExpire).time,
            serverTimeOffset = System.currentTimeMillis() - serverTime
        )
    }
}
