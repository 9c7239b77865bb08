/*
 * Declares Glide memory options read by a video thumbnail decoder: whether to use FFmpeg, whether
 * a thumbnail is wanted, the fraction of the duration at which to grab a frame (default 0.03) and
 * a frame time (default -1L). As memory options they do not change Glide's disk cache key.
 */
package app.support;

import com.bumptech.glide.load.Option;

public interface FfmpegGlideOptions {
    Option<Boolean> KEY_FFMPEG_VIDEO_THUMB = Option.memory("com.masterwok.ffmpegglidevideodecoder.UseFFMPEG", Boolean.FALSE);

    Option<Boolean> KET_VIDEO_THUMB = Option.memory("com.masterwok.ffmpegglidevideodecoder.KEY_VIDEO_THUMB", Boolean.FALSE);

    Option<Float> KEY_PERCENTAGE_DURATION = Option.memory("com.masterwok.ffmpegglidevideodecoder.PercentageDuration", 0.03f);

    Option<Long> KEY_FRAME_AT_TIME = Option.memory("com.masterwok.ffmpegglidevideodecoder.FrameAtTime", -1L);

    /**
     * The names the video-thumbnail decoder and its callers use for the options above.
     */
    Option<Boolean> videoThumbOption = KET_VIDEO_THUMB;

    Option<Float> percentageDurationOption = KEY_PERCENTAGE_DURATION;
}
