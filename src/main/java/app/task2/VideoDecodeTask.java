/*
 * Prepares a video for frame extraction. It picks a YUV or GL decoder from the config and reads
 * the source format for its width and height. It then builds frame options from the config's
 * range, fps, play speed and reverse flag at full scale. DecoderListener later reads the options
 * and the decoder to report progress, rotate frames and release the decoder.
 */
package app.task2;

import android.media.MediaFormat;
import android.util.Size;

import com.cs.decoder.Decoder;
import com.cs.decoder.VideoFrameOptions;
import com.cs.decoder.videodecoder.DecoderType;
import com.cs.decoder.videodecoder.GLVideoDecoder;
import com.cs.decoder.videodecoder.YuvVideoDecoder;
import com.cs.decoder.videodecoder.function.MediaFunctionKt;

import app.decode.DecodeConfig;

public class VideoDecodeTask extends BaseTask {
    public VideoFrameOptions options;
    public Decoder<MediaFormat> decoder;
    public String path;

    public VideoDecodeTask(String path, DecodeConfig config) {
        super(config);
        this.path = path;
        // Any decoder type other than YUV, null included, selects the GL decoder.
        if (config.decoderType == DecoderType.YUV) {
            decoder = new YuvVideoDecoder(path);
        } else {
            decoder = new GLVideoDecoder(path);
        }
        VideoFrameOptions.Builder builder = new VideoFrameOptions.Builder();
        builder.setB_start(config.start);
        builder.setB_end(config.end);
        builder.setB_fps(config.fps);
        builder.setB_playSpeed(config.playSpeed);
        MediaFormat souceInfo = decoder.getSouceInfo();
        Size size = new Size(MediaFunctionKt.getWidth(souceInfo),
                MediaFunctionKt.getHeight(souceInfo));
        builder.setB_size(size);
        builder.setB_scale(1.0);
        options = builder.build(souceInfo);
        options.setReverse(config.reverse);
    }

}
