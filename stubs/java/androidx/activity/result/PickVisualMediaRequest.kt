// Stand-in for androidx.activity.result.PickVisualMediaRequest of androidx.activity 1.7 (with the
// PickVisualMediaRequest(mediaType) builder function of activity-ktx). The build stays on
// androidx.activity 1.3.1: activity 1.7 needs androidx.core 1.8, whose resources aapt v1 cannot
// link against API 29. Only the members the image picker calls are here.
package androidx.activity.result

import androidx.activity.result.contract.PickVisualMedia

/**
 * What kind of media a photo-picker request asks for.
 */
class PickVisualMediaRequest internal constructor() {

    var mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo
        internal set

    class Builder {
        private var mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo

        fun setMediaType(mediaType: PickVisualMedia.VisualMediaType): Builder {
            this.mediaType = mediaType
            return this
        }

        fun build(): PickVisualMediaRequest = PickVisualMediaRequest().also {
            it.mediaType = mediaType
        }
    }
}

fun PickVisualMediaRequest(
    mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo
): PickVisualMediaRequest = PickVisualMediaRequest.Builder().setMediaType(mediaType).build()
