/*
 * Turns a list of input video tracks into one encoded video in the request's muxer, played back to
 * back. transcode first derives a single output MediaFormat from all track formats and the request
 * options, then loops: each pass asks createEncoder for the current track's encoder and steps it
 * once. When that encoder reports finished, createEncoder releases the track, advances
 * currentTrack and builds the next encoder, whose TimeOffsetSource starts at the previous track's
 * last output timestamp. The encoders and timeSources lists grow in step with currentTrack, and
 * progress comes from the tracks' read and declared durations.
 */
package app.muxer;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dispatch.TextBuilder;
import app.size.ImageSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import transcode.ProgressBridge;
import transcode.TranscodeRequest;

import support.CodecWrapper;
import app.io.Logger;

import media.muxer.Mp4Writer;
import media.muxer.MuxerWrapper;

import source.MediaTrack;

import text.MessageFormat;

import strategy.TranscodeOptions;

import resize.FixedSize;

import clock.TimeSource;

import encoding.Encoder;
import encoding.VideoEncoder;

import render.EncoderSettings;
import render.InputSurface;
import render.SurfaceRenderer;

/**
 * Transcodes a set of input media tracks, one after another, to a given format and
 * writes the result to the output muxer.
 */
public class Transcoder {
    public static final Logger logger = new Logger(Transcoder.class.getSimpleName());
    public final ProgressListener progressListener;
    public MuxerWrapper muxerWrapper;
    /**
     * Null until transcode runs; every other method indexes into it, so they need transcode to
     * have started.
     */
    public List<MediaTrack> tracks = null;
    /**
     * Holds one encoder per track started so far, at the same index as its track; createEncoder
     * keeps its size at currentTrack or currentTrack + 1.
     */
    public final List<Encoder> encoders = new ArrayList<>();
    /**
     * One TimeOffsetSource per started track, indexed like encoders, so the next track can ask the
     * previous one for its last output time.
     */
    public final List<TimeSource> timeSources = new ArrayList<>();
    /**
     * Index of the track being encoded; only releaseCurrentTrack advances it.
     */
    public int currentTrack = 0;
    /**
     * Built once in transcode and shared by every encoder; createEncoder changes its size while
     * configuring and then restores it.
     */
    public MediaFormat outputFormat = null;

    /**
     * Has no methods; transcode casts a non-null listener to ProgressBridge to report progress, so
     * it must be one.
     */
    public interface ProgressListener {

    }

    public Transcoder(@Nullable ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Frees the encoder and track at currentTrack, then moves on; an encoder must exist at that
     * index, otherwise the lookup throws before anything is released.
     */
    public final void releaseCurrentTrack() {
        this.encoders.get(this.currentTrack).release();
        this.tracks.get(this.currentTrack).release();
        this.currentTrack++;
    }

    public void transcode(@NonNull TranscodeRequest request) throws CloneNotSupportedException, InterruptedException {
        // The muxer must be an Mp4Writer, since its inner muxer is reached by cast for
        // orientation, stop and release.
        this.muxerWrapper = request.muxer;
        this.tracks = request.tracks;
        ((Mp4Writer) this.muxerWrapper).muxer.setOrientationHint(0);

        MediaFormat format = new MediaFormat();
        List<MediaFormat> formats = new ArrayList<>();
        for (MediaTrack track : request.tracks) {
            formats.add(track.getTrackFormat());
        }
        FixedSize inSize;
        ImageSize outSize;
        int outputFrameRate;
        {
            TranscodeOptions options = (TranscodeOptions) request.options;

            int i = 0;
            List<MediaFormat> formats2 = formats;
            TranscodeOptions transcodeOptions = options;
            int tracksCount = formats2.size();
            boolean[] isTransposed = new boolean[tracksCount];
            float[] tracksAspectRatio = new float[tracksCount];
            float avgAspectRatio = 0.0f;
            // A rotation that is an odd multiple of 90 swaps width and height before the display
            // aspect ratio is taken, e.g. 1920x1080 at 90 degrees gives 0.5625.
            while (i < tracksCount) {
                MediaFormat trackFormat = formats2.get(i);
                int intWidth = trackFormat.getInteger("width");
                int intHeight = trackFormat.getInteger("height");
                int trackRotation = trackFormat.containsKey("rotation-degrees") ? trackFormat.getInteger("rotation-degrees") : 0;
                boolean trackTransposed = trackRotation % 180 != 0;
                float aspectRatio = trackTransposed ? ((float) intHeight) / ((float) intWidth) : ((float) intWidth) / ((float) intHeight);
                isTransposed[i] = trackTransposed;
                tracksAspectRatio[i] = aspectRatio;
                avgAspectRatio += aspectRatio;
                i++;
            }
            // The track whose aspect ratio is closest to the average gives the input size
            float avgAspectRatio2 = avgAspectRatio / (float) tracksCount;
            float minDiffAspectRatio = Float.MAX_VALUE;
            int trackIndexWithMinDiff = 0;
            // Example: ratios 1.778, 1.333 and 0.5625 average 1.2245, so index 1 (diff 0.109) is
            // picked; on ties the first track wins because the test is strict.
            for (int i2 = 0; i2 < tracksCount; i2++) {
                float diff = Math.abs(tracksAspectRatio[i2] - avgAspectRatio2);
                if (diff < minDiffAspectRatio) {
                    minDiffAspectRatio = diff;
                    trackIndexWithMinDiff = i2;
                }
            }
            MediaFormat trackFormat2 = formats2.get(trackIndexWithMinDiff);
            int intWidth2 = trackFormat2.getInteger("width");
            int intHeight2 = trackFormat2.getInteger("height");
            // The chosen track's size is stored in display orientation, swapped back when that
            // track was transposed.
            inSize = new FixedSize(isTransposed[trackIndexWithMinDiff] ? intHeight2 : intWidth2, isTransposed[trackIndexWithMinDiff] ? intWidth2 : intHeight2);
            int inputWidth = inSize.fixedWidth;
            int inputHeight = inSize.fixedHeight;

            TranscodeOptions.LOG.info("Input width&height: " + inputWidth + "x" + inputHeight);
            try {
                // Any resizer failure is rethrown unchecked with its cause attached.
                outSize = transcodeOptions.settings.resizer.resize(inSize);
            } catch (Exception e) {
                throw new RuntimeException("Resizer error:", e);
            }
            int outputWidth;
            int outputHeight;
            // A FixedSize result is used exactly; any other ImageSize is turned to match the input
            // orientation, e.g. input 720x1280 with a 1280x720 result gives 720x1280.
            if (outSize instanceof FixedSize) {
                FixedSize fixedOutSize = (FixedSize) outSize;
                outputWidth = fixedOutSize.fixedWidth;
                outputHeight = fixedOutSize.fixedHeight;
            } else {
                if (inputWidth >= inputHeight) {
                    outputWidth = outSize.width;
                } else {
                    outputWidth = outSize.height;
                }
                if (inputWidth >= inputHeight) {
                    outputHeight = outSize.height;
                } else {
                    outputHeight = outSize.width;
                }
            }
            TranscodeOptions.LOG.info("Output width&height: " + outputWidth + "x" + outputHeight);
            // Lowest frame rate among tracks that declare one; MAX_VALUE marks none found and is
            // then mapped to -1.
            int inFrameRate2 = Integer.MAX_VALUE;
            Iterator it = formats2.iterator();
            while (it.hasNext()) {
                MediaFormat trackFormat3 = (MediaFormat) it.next();
                if (trackFormat3.containsKey("frame-rate")) {
                    inFrameRate2 = Math.min(inFrameRate2, trackFormat3.getInteger("frame-rate"));
                }
            }
            if (inFrameRate2 == Integer.MAX_VALUE) {
                inFrameRate2 = -1;
            }
            // Output frame rate never exceeds the settings value: inputs 30 and 24 with settings
            // 30 give 24, while no declared rate, or a lowest rate of 0, falls back to the
            // settings value.
            if (inFrameRate2 > 0) {
                outputFrameRate = Math.min(inFrameRate2, transcodeOptions.settings.frameRate);
            } else {
                outputFrameRate = transcodeOptions.settings.frameRate;
            }
            format.setString("mime", transcodeOptions.settings.mimeType);
            format.setInteger("width", outputWidth);
            format.setInteger("height", outputHeight);
            format.setInteger("rotation-degrees", 0);
            format.setInteger("frame-rate", outputFrameRate);
            // From API 25 the key frame interval is passed as a float; earlier levels get it
            // rounded up, e.g. 1.5 becomes 2.
            if (Build.VERSION.SDK_INT >= 25) {
                format.setFloat("i-frame-interval", transcodeOptions.settings.keyFrameInterval);
            } else {
                format.setInteger("i-frame-interval", (int) Math.ceil(transcodeOptions.settings.keyFrameInterval));
            }
            // COLOR_FormatSurface makes the encoder take its frames from an input Surface, which
            // createEncoder obtains from the codec.
            format.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            long outputBitrate = transcodeOptions.settings.bitRate;
            // Long.MIN_VALUE means no bit rate was set: estimate one from size and frame rate
            if (outputBitrate == Long.MIN_VALUE) {
                // Example: 1280x720 at 30 fps gives 921600 * 0.14 * 30 = 3870720 bits per second;
                // frame rates under 24 are counted as 24.
                outputBitrate = (long) (((float) ((long) outputWidth)) * 0.14f * ((float) ((long) outputHeight)) * ((float) Math.max(outputFrameRate, 24)));
            }
            format.setInteger("bitrate", (int) outputBitrate);
            this.outputFormat = format;
            logger.verbose(TextBuilder.create("Duration (us): ").append(getTotalDurationUs()).toString());
            long lastProgressLogTimeUs = 0;
            boolean stepped = false;
            boolean isVideoFinished = false;
            try {
                // Each pass checks for interruption, tests whether the last track's encoder has
                // finished, and otherwise steps the current encoder once.
                while (!isVideoFinished) {
                    Logger logger2 = logger;
                    logger2.verbose("new loop: " + lastProgressLogTimeUs);
                    // Thread.interrupted clears the flag as it reads it; the exception unwinds to
                    // the finally block, which still releases the current track and the muxer.
                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }
                    // True only when currentTrack is the last track, its encoder already exists
                    // and reports finished; the muxer is stopped only after this.
                    isVideoFinished = this.currentTrack == this.tracks.size() - 1 && this.currentTrack == this.encoders.size() - 1 && this.encoders.get(this.currentTrack).isFinished();
                    if (!isVideoFinished) {
                        // createEncoder may first release a finished track and build the next
                        // track's encoder before returning the one to step.
                        stepped = createEncoder(request).step(false);
                    }
                    // Counts passes; progress is computed and reported on every tenth one.
                    lastProgressLogTimeUs++;
                    if (lastProgressLogTimeUs % 10 == 0) {
                        double progress = computeProgress();
                        logger2.verbose("progress:" + progress);
                        if (this.progressListener != null) {
                            ((ProgressBridge) this.progressListener).owner.listener.onProgress(progress);
                        }
                    }
                    // When the step did no work, wait 10 ms instead of spinning.
                    if (!stepped) {
                        Thread.sleep(10);
                    }
                    stepped = false;
                }
                ((Mp4Writer) this.muxerWrapper).muxer.stop();
            } finally {
                // Failures here are dropped, e.g. when no encoder exists yet for currentTrack, so
                // that the muxer below is still released.
                try {
                    releaseCurrentTrack();
                } catch (Exception e2) {
                }
                Mp4Writer mp4Writer2 = (Mp4Writer) this.muxerWrapper;
                Objects.requireNonNull(mp4Writer2);
                try {
                    // Runs on success and on failure alike; an error here is only logged.
                    mp4Writer2.muxer.release();
                } catch (Exception e3) {
                    Mp4Writer.LOG.log(2, "Failed to release the muxer.", e3);
                }
            }

        }
    }

    /**
     * Sums the read time of earlier and current tracks and divides by getTotalDurationUs; a total
     * of 0 is replaced by 1 so there is no division by zero.
     */
    public final double computeProgress() {
        long readUs = 0;
        for (int i = 0; i < this.tracks.size(); i++) {
            MediaTrack track = this.tracks.get(i);
            readUs += i <= this.currentTrack ? track.getReadUs() : 0;
        }
        long totalUs = getTotalDurationUs();
        logger.verbose("computeProgress - readUs:" + readUs + ", totalUs:" + totalUs);
        return ((double) readUs) / ((double) (totalUs == 0 ? 1 : totalUs));
    }

    /**
     * Returns the encoder for currentTrack, creating it when needed; the branches compare the last
     * encoder index with currentTrack.
     */
    @NonNull
    public final Encoder createEncoder(@NonNull TranscodeRequest mediaTranscodeRequest) throws CloneNotSupportedException {
        int i = this.currentTrack;
        // Encoder already exists: if it finished, release its track, advance, and recurse, which
        // reaches the creation branch for the next track.
        if (this.encoders.size() - 1 == i) {
            if (this.encoders.get(this.encoders.size() - 1).isFinished()) {
                releaseCurrentTrack();
                return createEncoder(mediaTranscodeRequest);
            }
            return this.encoders.get(i);
        } else if (this.encoders.size() - 1 > i) {
            throw new IllegalStateException(MessageFormat.join("This should never happen. last:", this.encoders.size() - 1, ", current:", i));
        } else {
            // Creation branch: encoders.size() equals currentTrack here, so the new encoder lands
            // at index i and is returned by that index.
            MediaTrack mediaTrack = this.tracks.get(this.currentTrack);
            mediaTrack.start();
            TimeSource timeSource = mediaTranscodeRequest.timeSource;
            long previousTimeUs = 0;
            int i2 = this.currentTrack;
            // The first track starts at offset 0; later ones start at the previous track's last
            // output time, which its TimeOffsetSource returns for Long.MAX_VALUE.
            if (i2 > 0) {
                // Continue from the last timestamp of the previous track
                previousTimeUs = this.timeSources.get(i2 - 1).adjustTime(Long.MAX_VALUE);
            }
            TimeOffsetSource timeOffsetSource = new TimeOffsetSource(this, previousTimeUs, timeSource);
            this.timeSources.add(timeOffsetSource);
            VideoEncoder encoder = new VideoEncoder(mediaTrack, this.muxerWrapper, timeOffsetSource, mediaTranscodeRequest.rotation);
            MediaFormat mediaFormat = this.outputFormat;
            try {
                encoder.codec = MediaCodec.createEncoderByType(mediaFormat.getString("mime"));
                int width = mediaFormat.getInteger("width");
                int height = mediaFormat.getInteger("height");
                // For rotations of 90 or 270 the codec is configured with swapped size, e.g.
                // 1280x720 becomes 720x1280, then outputFormat is restored because later encoders
                // read it.
                boolean transposed = encoder.rotation % 180 != 0;
                mediaFormat.setInteger("width", transposed ? height : width);
                mediaFormat.setInteger("height", transposed ? width : height);
                // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE; createInputSurface must come after
                // configure and before start, as MediaCodec requires.
                encoder.codec.configure(mediaFormat, null, null, 1);
                mediaFormat.setInteger("width", width);
                mediaFormat.setInteger("height", height);
                encoder.inputSurface = new InputSurface(encoder.codec.createInputSurface());
                encoder.codec.start();
                encoder.encoderStarted = true;
                encoder.encoderBuffers = new CodecWrapper(encoder.codec);
                MediaFormat trackFormat = encoder.track.getTrackFormat();
                encoder.activeCodec = encoder.codec;
                SurfaceRenderer surfaceRenderer = new SurfaceRenderer();
                encoder.renderer = surfaceRenderer;
                surfaceRenderer.rotation = encoder.rotation % 360;
                int inputFrameRate = trackFormat.getInteger("frame-rate");
                int outputFrameRate = mediaFormat.getInteger("frame-rate");
                encoder.frameRates = new EncoderSettings.FrameRatePair(inputFrameRate, outputFrameRate, null);
                boolean rotated = encoder.rotation % 360 % 180 != 0;
                float inputWidth = (float) trackFormat.getInteger("width");
                float inputHeight = (float) trackFormat.getInteger("height");
                // Stretch along the axis where the input aspect ratio exceeds the output one
                float scaleX = inputWidth / inputHeight;
                float scaleY = ((float) width) / ((float) height);
                // scaleX starts as the raw input ratio and scaleY as the unrotated output ratio;
                // e.g. input 1920x1080 (1.778) into 1280x960 (1.333) gives scaleX 1.333 and scaleY
                // 1, and equal ratios give 1 and 1.
                if (scaleX > scaleY) {
                    scaleX /= scaleY;
                    scaleY = 1.0f;
                } else if (scaleX < scaleY) {
                    scaleY /= scaleX;
                    scaleX = 1.0f;
                } else {
                    scaleY = 1.0f;
                    scaleX = 1.0f;
                }
                SurfaceRenderer surfaceRenderer2 = encoder.renderer;
                // The renderer's SurfaceTexture is sized to the track's raw width and height, and
                // its Surface is built on that texture.
                surfaceRenderer2.surfaceTexture.setDefaultBufferSize((int) inputWidth, (int) inputHeight);
                surfaceRenderer2.surface = new Surface(surfaceRenderer2.surfaceTexture);
                SurfaceRenderer surfaceRenderer3 = encoder.renderer;
                surfaceRenderer3.scaleX = scaleX;
                surfaceRenderer3.scaleY = scaleY;
                this.encoders.add(encoder);
                return this.encoders.get(i);
            } catch (IOException e) {
                releasePartialEncoder(encoder, mediaTrack);
                throw new IllegalStateException(e);
            } catch (RuntimeException e) {
                releasePartialEncoder(encoder, mediaTrack);
                throw e;
            }
        }
    }

    /**
     * Releases the codec only if it was created; the track is released in finally even when the
     * codec release throws.
     */
    private static void releasePartialEncoder(VideoEncoder encoder, MediaTrack mediaTrack) {
        try {
            if (encoder.codec != null) {
                encoder.codec.release();
            }
        } finally {
            mediaTrack.release();
        }
    }

    /**
     * Tracks before currentTrack count what was actually read, the current and later ones their
     * declared duration; e.g. three 10 s tracks, currentTrack 1 and 9.8 s read from track 0 give
     * 29.8 s.
     */
    public final long getTotalDurationUs() {
        long totalDurationUs = 0;
        for (int i = 0; i < this.tracks.size(); i++) {
            MediaTrack track = this.tracks.get(i);
            totalDurationUs += i < this.currentTrack ? track.getReadUs() : track.getDurationUs();
        }
        return totalDurationUs;
    }
}
