package app.player;

import app.player.timing.u_2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import app.dispatch.ActionRunner;
import app.editor.VideoInfo;
import app.media.PathUtils;

import com.daasuu.epf.EPlayerView;
import com.brivaza.gifmaker.utils.Config;

import java.io.IOException;
import java.util.Objects;

import l3.e0_2;
import l3.n0_2;
import l3.n_2;
import l3.o0_2;
import l3.w0_2;

import r3.f_2;

import datasource.m_2;

/**
 * Plays a video file through the EPlayerView, limited to a trim window that defaults to 0 up to
 * the configured maximum selection.
 */
public class ExoVideoPlayer extends BasePlayer {
    public String path;
    public n_2 exoPlayer;
    public EPlayerView playerView;
    public VideoInfo videoSize;
    public long trimStart;
    public long trimEnd;
    public SizeCallback sizeCallback;

    /**
     * Builds the media source from path and starts a background thread that reads the video size,
     * then posts back to the view.
     */
    public void prepare() {
        Context context = this.context;
        int sdkInt = u_2.a;
        String versionName = "?";
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
            // keep "?" as the version
        }
        String release = Build.VERSION.RELEASE;
        // The app version falls back to "?" when the package lookup fails.
        String userAgent = "gifmaker" + "/" + versionName + " (Linux;Android " + release + ") " + "ExoPlayerLib/2.14.1";
        m_2 dataSourceFactory = new m_2(context, userAgent);
        f_2 extractorsFactory = new f_2();
        j.a_2 extractorFactory = new j.a_2(extractorsFactory);
        com.google.android.exoplayer2.drm.a_2 drmProvider = new com.google.android.exoplayer2.drm.a_2();
        com.google.android.exoplayer2.upstream.a_2 loadErrorPolicy = new com.google.android.exoplayer2.upstream.a_2();
        Uri uri = PathUtils.toUri(this.path);
        int mediaItemConstant = e0_2.f;
        e0_2.c_2 mediaItemBuilder = new e0_2.c_2();
        mediaItemBuilder.b = uri;
        e0_2 mediaItem = mediaItemBuilder.a();
        Objects.requireNonNull(mediaItem.b);
        e0_2.g_2 properties = mediaItem.b;
        Object tag = properties.h;
        Objects.requireNonNull(properties);
        e0_2.e_2 drmConfiguration = mediaItem.b.c;
        com.google.android.exoplayer2.drm.c_2 drmSessionManager;
        // The provider caches the session manager under its lock and rebuilds it only when the
        // configuration differs from the cached one. Without a configuration, a shared default
        // manager is used.
        if (drmConfiguration != null && u_2.a >= 18) {
            synchronized (drmProvider.a) {
                if (!u_2.a(drmConfiguration, drmProvider.b)) {
                    drmProvider.b = drmConfiguration;
                    drmProvider.c = drmProvider.a(drmConfiguration);
                }
                drmSessionManager = drmProvider.c;
                Objects.requireNonNull(drmSessionManager);
            }
        } else {
            drmSessionManager = com.google.android.exoplayer2.drm.c_2.a;
        }
        com.google.android.exoplayer2.source.m_2 mediaSource = new com.google.android.exoplayer2.source.m_2(mediaItem,
                dataSourceFactory, extractorFactory, drmSessionManager, loadErrorPolicy, 1048576, null);
        this.exoPlayer.j(mediaSource);
        this.exoPlayer.a();
        this.exoPlayer.q(2);
        new Thread() {
            @Override
            public void run() {
                super.run();
                ExoVideoPlayer player = ExoVideoPlayer.this;
                Context context = player.context;
                String path = player.path;
                // Any failure here, including a missing metadata key that makes parsing throw,
                // leaves videoSize null, so getFrameSize returns null.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                VideoInfo info;
                try {
                    retriever.setDataSource(context, PathUtils.toUri(path));
                    long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    String widthText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String heightText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    int rotation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                    int width = Integer.parseInt(widthText);
                    int height = Integer.parseInt(heightText);
                    // rotated videos swap width and height
                    if (rotation == 90 || rotation == 270) {
                        // For example, a 1920x1080 stream tagged 90 degrees is stored as
                        // 1080x1920.
                        int swap = height;
                        height = width;
                        width = swap;
                    }
                    info = new VideoInfo(duration, width, height);
                } catch (Exception e) {
                    e.printStackTrace();
                    info = null;
                } finally {
                    try {
                        // Release sits in finally so the retriever is freed on the failure path
                        // too.
                        retriever.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The field is written before the post, so the posted runner sees the new value.
                player.videoSize = info;
                ExoVideoPlayer.this.playerView.post(new ActionRunner(player));
            }
        }.start();
    }

    public ExoVideoPlayer(Context context, String path, EPlayerView playerView) {
        super(context);
        this.path = path;
        this.playerView = playerView;
        this.context = context;
        trimStart = 0;
        trimEnd = Config.Companion.getMaxSelection();
        // 创建一个实例​。
        w0_2.b_2 builder = new w0_2.b_2(this.context);
        com.google.android.exoplayer2.util.a_2.e(!builder.q);
        builder.q = true;
        w0_2 player = new w0_2(builder);
        exoPlayer = player;

        // 使用epf的播放器视图
        EPlayerView view = this.playerView;
        // Any player already attached to the view is released before the new one takes its place.
        o0_2 previous = view.b;
        if (previous != null) {
            previous.release();
            view.b = null;
        }
        view.b = player;
        player.u(view);
        view.a_5.r = player;

        exoPlayer.e(0.0F);//0~1 0为静声，1为原样

        Log.d("VideoPlayer", "VideoPlayer() called with: context = [" + context + "], path = [" + path + "], ePlayerView = [" + playerView + "], ");
    }

    /**
     * Keeps playback inside the trim window. A position at or past trimEnd, or before trimStart,
     * jumps back to trimStart.
     */
    @Override
    public void release() {
        long currentPosition = exoPlayer.getCurrentPosition();
        if (currentPosition >= trimEnd || currentPosition < trimStart) {
            seek(trimStart);
        }
    }

    /**
     * One step of the progress timer: keeps playback inside the trim window.
     */
    public void tick() {
        release();
    }

    /**
     * Applies a changed trim window (trimStart, trimEnd) to the current position.
     */
    public void applyTrim() {
        release();
    }

    @Override
    public Size getFrameSize() {
        VideoInfo size = videoSize;
        if (size == null) {
            return null;
        }
        return new Size(size.width, size.height);
    }

    @Override
    public void cancelUpdates() {
        if (exoPlayer != null) {
            exoPlayer.release();
        }
    }

    @Override
    public void seek(long time) {
        if (exoPlayer != null) {
            exoPlayer.g(exoPlayer.l(), time);
        }
    }


    @Override
    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.m(false);
        }
    }

    @Override
    public void start2() {
        if (exoPlayer != null) {
            exoPlayer.m(true);
        }
    }


    @Override
    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    /**
     * This is the length of the trim window, not of the media. For example, 2000 to 5000 gives
     * 3000.
     */
    @Override
    public long getDuration() {
        return trimEnd - trimStart;
    }

    @Override
    public long getEndTime() {
        return trimEnd;
    }

    @Override
    public long getStartTime() {
        return trimStart;
    }

    @Override
    public void setSpeed(float speed) {
        if (exoPlayer != null) {
            o0_2 wrapper = exoPlayer;
            wrapper.b(new n0_2(speed, 1.0F));
        }
    }

    @Override
    public void restart() {
        if (exoPlayer != null) {
            exoPlayer.m(true);
        }
    }

    @Override
    public boolean isPlaying() {
        //播放中
        o0_2 wrapper = exoPlayer;
        return wrapper.o() == 3 && wrapper.h() && wrapper.r() == 0;
    }

    /**
     * No seek happens here. release pulls the position back into the new window on its next call.
     */
    @Override
    public void setRange(long startTime, long endTime) {
        this.trimStart = startTime;
        this.trimEnd = endTime;
    }

    public static interface SizeCallback {
        public void onSizeReady(VideoInfo size);
    }
}
