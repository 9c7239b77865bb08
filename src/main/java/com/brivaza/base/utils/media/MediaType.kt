/*
 * Enumerates three kinds of media: images, videos and audio.
 */
package com.brivaza.base.utils.media

/**
 * 媒体类型
 */
enum class MediaType {
    /**
     * Each constant's ordinal follows this order, starting at 0.
     */
    Image,
    Video,
    Audio;
}
