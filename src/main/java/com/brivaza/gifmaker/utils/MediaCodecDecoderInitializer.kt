/*
 * Lets a caller prepare a MediaCodeDecoder from a data source of type T at a chosen size.
 */
package com.brivaza.gifmaker.utils

import android.util.Size

import java.io.IOException

interface MediaCodecDecoderInitializer<T> {
    @Throws(IOException::class)
    fun initialize(decoder: MediaCodeDecoder, data: T, size: Size)
}
