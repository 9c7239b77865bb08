/*
 * Builds and starts a transcode of one or more media paths into a single AVC video for a
 * ProgressResultView. generateVideo turns FrameSettings into a resizer chain, an encoding
 * strategy, a rotation and a speed interpolator. It picks a temporary file in the runtime
 * directory as the transcoder's sink and records that path, plus a separate output path, on the
 * shared GifTransformModel. The transcoder's callbacks go to that model, while the constructor
 * wires the model's progress listener back to the view. Each call overwrites both paths on the
 * model.
 */
package app.gifmaker.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.gif.view.ProgressResultView;
import app.gifmaker.core.GifTransformModel;
import app.editor.FrameSettings;
import app.media.PathUtils;
import app.mvp.BasePresenter;

import com.brivaza.gifmaker.base.BaseApplication;
import com.otaliastudios.transcoder.Transcoder;
import com.otaliastudios.transcoder.TranscoderListener;
import com.otaliastudios.transcoder.TranscoderOptions;
import com.otaliastudios.transcoder.resize.AspectRatioResizer;
import com.otaliastudios.transcoder.resize.FractionResizer;
import com.otaliastudios.transcoder.resize.MultiResizer;
import com.otaliastudios.transcoder.resize.PassThroughResizer;
import com.otaliastudios.transcoder.resize.Resizer;
import com.otaliastudios.transcoder.sink.DefaultDataSink;
import com.otaliastudios.transcoder.source.DataSource;
import com.otaliastudios.transcoder.source.UriDataSource;
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy;
import com.otaliastudios.transcoder.time.SpeedTimeInterpolator;

import presenter.GifTaskCallback;

import java.io.File;
import java.util.ArrayList;

public class VideoGenerationPresenter extends BasePresenter {
    public GifTransformModel videoGenerator;

    public VideoGenerationPresenter() {
        super(2);
        videoGenerator = new GifTransformModel();
        // Reads the view at each progress event and skips the update when it is null.
        videoGenerator.listener = new GifTaskCallback(this) {
            @Override
            public void onProgress(int progress) {
                Object current = VideoGenerationPresenter.this.view;
                if (current != null) {
                    ((ProgressResultView) current).onProgress(progress);
                }
            }
        };
    }

    public void generateVideo(FrameSettings settings) {
        ProgressResultView resultView = (ProgressResultView) view;
        if (resultView != null) {
            resultView.onCancel();
        }
        GifTransformModel generator = videoGenerator;

        // 视频尺寸处理链
        MultiResizer resizerChain = new MultiResizer();
        float scale = settings.scale;
        // The scale resizer, or a pass-through one when scale is not positive, goes first. The
        // ratio resizer is always appended after it.
        Resizer firstResizer = scale > 0.0F ? new FractionResizer(scale) : new PassThroughResizer();
        // Example: scale 0.5 on a 1920x1080 source gives 960x540 before the ratio resizer runs.
        resizerChain.addResizer(firstResizer);
        float ratio = settings.ratio;
        // Crops the size to the given width/height ratio. Because it comes last, it acts on the
        // already scaled size.
        AspectRatioResizer ratioResizer = new AspectRatioResizer(ratio);
        resizerChain.addResizer(ratioResizer);

        // 视频编码参数
        int frameRate = settings.fps;
        // BITRATE_UNKNOWN lets the strategy estimate the bit rate itself. The key frame interval
        // is in seconds, so the output has one key frame every 3 s.
        DefaultVideoStrategy videoStrategy = new DefaultVideoStrategy.Builder(resizerChain)
                .frameRate(frameRate)
                .bitRate(DefaultVideoStrategy.BITRATE_UNKNOWN)
                .keyFrameInterval(3.0F)
                .mimeType("video/avc")
                .build();

        File runtimeDir = PathUtils.getChildDir(PathUtils.getRootDir(), "runtime");
        // Each name comes from its own currentTimeMillis call, so every generateVideo call gets
        // fresh file names.
        String runtimeName = System.currentTimeMillis() + ".mp4";
        // The sink below writes here; generateVideo itself never writes to outputPath and only
        // stores it on the model.
        generator.filePath = new File(runtimeDir, runtimeName).getAbsolutePath();
        String outputName = System.currentTimeMillis() + ".mp4";
        File outputDir = PathUtils.getOutputDir("artifact");
        generator.outputPath = new File(outputDir, outputName).getAbsolutePath();

        String runtimePath = generator.filePath;
        DefaultDataSink sink = new DefaultDataSink(runtimePath);

        ArrayList<DataSource> sources = new ArrayList<>();
        // Each path becomes a uri source built with the application context.
        for (String path : settings.paths) {
            Uri uri = PathUtils.toUri(path);
            Context context = BaseApplication.appContext;
            sources.add(new UriDataSource(context, uri));
        }
        int rotation = settings.rotation;
        // A speed that was never set (0) plays at normal speed.
        float speed = settings.speed > 0.0F ? settings.speed : 1.0F;
        // Example: speed 2 halves every timestamp, so a 10 s clip plays in about 5 s.
        SpeedTimeInterpolator interpolator = new SpeedTimeInterpolator(speed);

        // 回调在当前线程的Looper上执行，没有时使用主线程
        Looper looper = Looper.myLooper();
        Looper handlerLooper = looper == null ? Looper.getMainLooper() : looper;
        // Listener calls, and so the model updates, run on this handler's thread rather than the
        // transcoder's worker thread.
        Handler handler = new Handler(handlerLooper);
        // The transcoder reports to the model: progress covers the first half, and completion
        // starts the copy to the output (the model's onCompressionStart).
        TranscoderListener listener = new TranscoderListener() {
            @Override
            public void onTranscodeProgress(double progress) {
                generator.onCompressionProgress(progress);
            }

            @Override
            public void onTranscodeCompleted(int successCode) {
                generator.onCompressionStart();
            }

            @Override
            public void onTranscodeCanceled() {
                // Only completion starts the model's next stage. Cancellation goes to
                // onCompressionFinish, and failure hands the throwable to onCompressionError.
                generator.onCompressionFinish();
            }

            @Override
            public void onTranscodeFailed(Throwable exception) {
                generator.onCompressionError(exception);
            }
        };
        TranscoderOptions.Builder options = Transcoder.into(sink);
        // Sources are added in settings.paths order, which is the order in which they are joined
        // in the output.
        for (DataSource source : sources) {
            options.addDataSource(source);
        }
        // build() rejects an empty source list (IllegalStateException) and a rotation other than
        // 0, 90, 180 or 270 (IllegalArgumentException) before anything is submitted.
        options.setVideoTrackStrategy(videoStrategy)
                .setVideoRotation(rotation)
                .setTimeInterpolator(interpolator)
                .setListener(listener)
                .setListenerHandler(handler);
        // Submits the work to the transcoder's executor, so generateVideo returns before
        // transcoding ends. Callbacks arrive through handler.
        options.transcode();
    }
}
