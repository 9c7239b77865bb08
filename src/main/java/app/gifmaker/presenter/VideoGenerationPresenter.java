package app.gifmaker.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.common.UriUtils;
import app.gif.view.ProgressResultView;
import app.gifmaker.core.GifTransformModel;
import app.editor.FrameSettings;
import app.media.PathUtils;
import app.mvp.BasePresenter;

import com.brivaza.gifmaker.base.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoGenerationPresenter extends BasePresenter {
    public GifTransformModel videoGenerator;

    public VideoGenerationPresenter() {
        super(2);
        videoGenerator = new GifTransformModel();
        // Progress reaches the view only while one is attached.
        videoGenerator.presenter = new GifTransformModel.GifTransformListener() {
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
        w8.c_2 resizerChain = new w8.c_2();
        float scale = settings.scale;
        // The scale resizer, or w8.d_2 when scale is not positive, goes first. The ratio resizer
        // is always appended after it.
        Object firstResizer = scale > 0.0F ? new w8.a_2(scale, 0) : new w8.d_2();
        ((List) resizerChain.a).add(firstResizer);
        float ratio = settings.ratio;
        w8.a_2 ratioResizer = new w8.a_2(ratio, 1);
        resizerChain.a.add(ratioResizer);

        // 视频编码参数
        int frameRate = settings.frameRate;
        Object strategyDefaults = v8.a_2.b;
        v8.a_2.b_2 strategyBuilder = new v8.a_2.b_2(null);
        strategyBuilder.a = resizerChain;
        strategyBuilder.c = frameRate;
        strategyBuilder.b = Long.MIN_VALUE;
        strategyBuilder.d = 3.0F;
        // "video/avc" is the MIME type for H.264 video.
        strategyBuilder.e = "video/avc";
        v8.a_2 videoStrategy = new v8.a_2(strategyBuilder);

        File runtimeDir = PathUtils.getChildDir(PathUtils.getRootDir(), "runtime");
        // The runtime and output names come from separate clock reads, so their timestamps can
        // differ.
        String runtimeName = System.currentTimeMillis() + ".mp4";
        // The sink below writes to runtimePath. outputPath is only recorded on the generator here.
        generator.runtimePath = new File(runtimeDir, runtimeName).getAbsolutePath();
        String outputName = System.currentTimeMillis() + ".mp4";
        File outputDir = PathUtils.getOutputDir("artifact");
        generator.outputPath = new File(outputDir, outputName).getAbsolutePath();

        Object sinkDefaults = t8.b_2.g;
        String runtimePath = generator.runtimePath;
        t8.b_2 sink = new t8.b_2(runtimePath);
        s8.a_2 transcoderLog = q8.c_2.b;

        ArrayList<u8.a_2> sources = new ArrayList<>();
        // Each path becomes a u8.c_2 source built with the application context.
        for (String path : settings.paths) {
            Uri uri = UriUtils.toUri(path);
            Context context = BaseApplication.context;
            sources.add(new u8.c_2(context, uri));
        }
        int rotation = settings.rotation;
        float speed = settings.speed;
        x8.a_2 interpolator = new x8.a_2(speed);

        // Creates the shared q8.c_2 once, checking again under the class lock.
        if (q8.c_2.c == null) {
            synchronized (q8.c_2.class) {
                if (q8.c_2.c == null) {
                    q8.c_2.c = new q8.c_2();
                }
            }
        }
        q8.c_2 transcoder = q8.c_2.c;
        // Both checks run before submission. Empty paths throw IllegalStateException, and a
        // rotation other than 0, 90, 180 or 270 throws IllegalArgumentException.
        if (sources.isEmpty()) {
            throw new IllegalStateException("we need at least one data source");
        }
        if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
            throw new IllegalArgumentException("Accepted values for rotation are 0, 90, 180, 270");
        }
        // 回调在当前线程的Looper上执行，没有时使用主线程
        Looper looper = Looper.myLooper();
        Looper handlerLooper = looper == null ? Looper.getMainLooper() : looper;
        Handler handler = new Handler(handlerLooper);
        q8.e_2 options = new q8.e_2(null);
        options.f = generator;
        options.b = sources;
        options.a = sink;
        options.g = handler;
        options.c = videoStrategy;
        options.d = rotation;
        options.e = interpolator;
        Handler optionsHandler = options.g;
        q8.d_2 listener = options.f;
        q8.c_2.b_2 callbacks = new q8.c_2.b_2(optionsHandler, listener, null);
        // Submits the work to transcoder.a, so generateVideo returns before transcoding ends.
        // Callbacks arrive through handler.
        transcoder.a.submit(new q8.b_2(transcoder, callbacks, options));
    }
}
