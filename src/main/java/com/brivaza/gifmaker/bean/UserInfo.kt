/*
 * Holds a user's profile and membership state and judges VIP status by a server-adjusted clock:
 * isVip() rejects an invalid membership, accepts a forever one, and otherwise compares
 * vipExpireLong with now(); vipInfo() builds its label on isVip().
 */
package com.brivaza.gifmaker.bean

import java.text.SimpleDateFormat

class UserInfo(
    var gender: Int = 0,
    var nickname: String? = null,
    var id: Long = 0,
    var icon: String? = null,
    var phone: String? = null,
    var regTime: String? = null,
    var serverTime: Long = 0,
    var vipExpire: String? = null,
    var vipForever: Boolean = false,
    var vipValid: Boolean = false,
    var localUser: Boolean = false,
    var vipExpireLong: Long = 0,
    var serverTimeOffset: Long = 0
) {
    fun isLogin(): Boolean {
        return !localUser
    }

    companion object {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    fun now(): Long {
        // Example: a device clock of 10,000 ms with an offset of 2,000 gives 8,000, the device
        // time shifted back by the recorded offset.
        return (System.currentTimeMillis() - serverTimeOffset)
    }

    fun isVip(): Boolean {
        return if (!vipValid) {
            false
        } else if (vipForever) {
            true
        } else {
            vipExpireLong > now()
        }
    }

    fun vipInfo(): String {
        if (isVip()) {
            if (vipForever) {
                return "永久会员"
            } else {
                return vipExpire ?: ""
            }
        }
        return "暂未开通"
    }
}
