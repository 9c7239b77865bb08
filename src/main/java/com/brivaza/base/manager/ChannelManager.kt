/*
 * Reads the channel and pay-channel names through getMetaData under "channel" and "p_channel" and
 * caches them for the process. The pay channel falls back to the channel when it is absent or
 * "DEFAULT". The channel falls back to "test" when FileUtils2.isEmpty reports it empty.
 */
package com.brivaza.base.manager

import android.content.Context

import app.util.FileUtils2

import com.brivaza.base.utils.getMetaData

object ChannelManager {
    private var sChannel: String? = null
    private var sPayChannel: String? = null
    fun getChannel(context: Context): String {
        // After the first call the cached value is returned and the context is not used.
        if (sChannel != null) return sChannel!!
        var channelName = getMetaData(context, "channel")
        if (FileUtils2.isEmpty(channelName)) {
            channelName = "test"
        }
        sChannel = channelName
        return channelName!!
    }

    fun getPayChannel(context: Context): String? {
        if (sPayChannel != null) return sPayChannel
        var payChannel: String? = getMetaData(context, "p_channel")
        if (payChannel == null || payChannel == "DEFAULT")
            payChannel = getChannel(context)
        sPayChannel = payChannel
        return payChannel
    }
}
