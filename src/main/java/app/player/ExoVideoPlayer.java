/*
 * Plays the video at path through ExoPlayer into an EPlayerView, muted, and keeps playback inside
 * a trim window. The constructor builds the player and attaches it to the view, and prepare must
 * follow. prepare sets a progressive media source with endless repeat and starts a background
 * thread that reads duration, size and rotation into videoSize, then posts an ActionRunner to the
 * view's thread. keepInTrimWindow, reached through tick and applyTrim, seeks back to trimStart
 * whenever the position leaves the window. getDuration reports the window's length rather than the
 * file's.
 */
package app.player;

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

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.IOException;

public class ExoVideoPlayer extends BasePlayer {
    public String path;
    public SimpleExoPlayer exoPlayer;
    public EPlayerView playerView;
    /**
     * Null until the background thread in prepare finishes, and stays null if reading the metadata
     * fails; getFrameSize returns null in both cases.
     */
    public VideoInfo videoSize;
    /**
     * Trim window in the milliseconds ExoPlayer uses for positions. It starts as 0 up to Config's
     * maximum selection and is replaced by setRange.
     */
    public long trimStart;
    public long trimEnd;
    public SizeCallback sizeCallback;

    public void prepare() {
        Context context = this.context;
        // Fallback when the package lookup fails, so the user agent still forms with "?" as its
        // version.
        String versionName = "?";
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
            // keep "?" as the version
        }
        String release = Build.VERSION.RELEASE;
        String userAgent = "gifmaker" + "/" + versionName + " (Linux;Android " + release + ") " + "ExoPlayerLib/2.14.1";
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        Uri uri = PathUtils.toUri(this.path);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .createMediaSource(mediaItem);
        // The source must be set before prepare, since prepare loads whatever source the player
        // holds at that moment.
        this.exoPlayer.setMediaSource(mediaSource);
        this.exoPlayer.prepare();
        // Repeat here only restarts playback at the file's end; the trim window is enforced
        // separately by keepInTrimWindow.
        this.exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        new Thread() {
            @Override
            public void run() {
                super.run();
                ExoVideoPlayer player = ExoVideoPlayer.this;
                Context context = player.context;
                String path = player.path;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                VideoInfo info;
                try {
                    retriever.setDataSource(context, PathUtils.toUri(path));
                    // A missing metadata value makes a parse throw. The catch below turns that
                    // into a null videoSize instead of ending this thread with an exception.
                    long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    String widthText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String heightText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    int rotation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                    int width = Integer.parseInt(widthText);
                    int height = Integer.parseInt(heightText);
                    // rotated videos swap width and height
                    if (rotation == 90 || rotation == 270) {
                        // For example, a 1920x1080 recording with rotation 90 becomes 1080 wide
                        // and 1920 high, matching how it is displayed.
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
                        // Release runs on success and on failure alike, freeing the retriever's
                        // native resources.
                        retriever.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                player.videoSize = info;
                // videoSize is written on this background thread, then the follow-up work is
                // posted to the view's message queue so it runs on the UI thread.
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
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(this.context).build();
        exoPlayer = player;

        // 使用epf的播放器视图; any player already attached to the view is released before the new
        // one takes its place.
        this.playerView.setSimpleExoPlayer(player);

        // Volume 0 mutes the preview; playback is otherwise unchanged.
        exoPlayer.setVolume(0.0F);//0~1 0为静声，1为原样

        Log.d("VideoPlayer", "VideoPlayer() called with: context = [" + context + "], path = [" + path + "], ePlayerView = [" + playerView + "], ");
    }

    @Override
    public void keepInTrimWindow() {
        long currentPosition = exoPlayer.getCurrentPosition();
        // With a window of 1000 to 4000, positions 4000, 4200 and 500 all seek to 1000, while 3999
        // is left alone. The end bound is exclusive and the start bound inclusive.
        if (currentPosition >= trimEnd || currentPosition < trimStart) {
            seek(trimStart);
        }
    }

    /**
     * One step of the progress timer: keeps playback inside the trim window.
     */
    public void tick() {
        keepInTrimWindow();
    }

    /**
     * Applies a changed trim window (trimStart, trimEnd) to the current position.
     */
    public void applyTrim() {
        keepInTrimWindow();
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
            // Seeks within the current window of the playlist, which holds the single media item
            // set in prepare.
            exoPlayer.seekTo(exoPlayer.getCurrentWindowIndex(), time);
        }
    }


    @Override
    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void start2() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }


    @Override
    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        // Length of the trim window, not of the file: a window of 1000 to 4000 gives 3000.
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
            SimpleExoPlayer wrapper = exoPlayer;
            // The second argument is pitch, held at 1.0 so only the tempo changes.
            wrapper.setPlaybackParameters(new PlaybackParameters(speed, 1.0F));
        }
    }

    @Override
    public void restart() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public boolean isPlaying() {
        //播放中
        SimpleExoPlayer wrapper = exoPlayer;
        // True only when the player is ready, set to play and not suppressed, so a paused or
        // buffering player reports false.
        return wrapper.getPlaybackState() == Player.STATE_READY && wrapper.getPlayWhenReady()
                && wrapper.getPlaybackSuppressionReason() == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
    }

    /**
     * No seek happens here. keepInTrimWindow pulls the position back into the new window on its next call.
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
