/*
 * Contract exposing source info of type T, listener-driven frame extraction, and release.
 */
package com.cs.decoder

interface Decoder<T> {

    /**
     * 获取视频源信息
     */
    val souceInfo: T

    /**
     * 获取指定的帧
     */
    fun getFrames(options: VideoFrameOptions, listener: FrameListener): Boolean

    /**
     * 释放资源
     */
    fun release()
}
