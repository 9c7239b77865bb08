/*
 * Video form of the presenter. It takes the clip from the intent or a saved task, plays the
 * trimmed range with ExoVideoPlayer, and lays out a thumbnail strip under the timeline. When the
 * player reports its size, it builds the FixedTimeScale, binds the timeline, restores saved
 * stickers through openEditor and starts the frame ticker. Timeline scrolls set the sticker view's
 * time, seek the player when the user drags, and keep the thumbnail list at the same fraction.
 * Ticks during playback scroll the timeline to the player's position through scrollToTime.
 */
package app.elvara;

import android.content.Intent;
import android.media.Image;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.ThumbnailHolder;
import com.brivaza.gifmaker.bean.VideoMsgBean;
import com.brivaza.gifmaker.sticker.StickerView;
import com.brivaza.gifmaker.timeline.bean.ElvaraBean;
import com.brivaza.gifmaker.timeline.view.ExactLinearLayoutLManager;
import com.brivaza.gifmaker.ui.activities.MainActivity;
import com.brivaza.gifmaker.ui.adapters.VideoFrameAdapter;
import com.brivaza.gifmaker.utils.Config;
import com.brivaza.gifmaker.utils.EditManager;

import app.editor.VideoInfo;
import app.player.ExoVideoPlayer;
import app.player.UriCallback;
import app.store.VideoStore;
import app.sticker.playback.TaskHelper;
import app.timeline.FixedTimeScale;
import app.util2.FileUtils2;
import com.daasuu.epf.FrameCallback;
import sticker2.Sticker;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class VideoElvaraPresenter extends ElvaraPresenter implements UriCallback {

    /** 单轨的时间线比例尺 */
    public FixedTimeScale timeScale;

    /** 视频信息 */
    public VideoMsgBean videoInfo;
    /** 下面的列表 */
    public int frameCount;
    public VideoFrameAdapter frameAdapter;
    public RecyclerView frameList;
    public List<ThumbnailHolder> thumbnailCache = new ArrayList<>();
    /**
     * thumbnails is the full list that initPictureList builds once; thumbnailCache is what the
     * adapter shows, refilled from thumbnails on each zoom.
     */
    public List<ThumbnailHolder> thumbnails;

    public VideoElvaraPresenter(MainActivity activity) {
        super(activity);

        this.frameList = activity.findViewById(R.id.frame_list);
    }

    /**
     * handleExtras must leave elvaraData set, or the activity is finished before any player is
     * made; videoInfo is read right after.
     */
    @Override
    public void init() {
        gpuView.setVisibility(View.GONE);
        playerView.setVisibility(View.VISIBLE);

        handleExtras();
        if (elvaraData == null) {
            activity.finish();
            return;
        }

        String path = videoInfo.getPath();
        this.startTime = videoInfo.getStartTime();
        this.endTime = videoInfo.getEndTime();
        ExoVideoPlayer exoVideoPlayer = new ExoVideoPlayer(activity, path, playerView);
        exoVideoPlayer.startTime = startTime;
        exoVideoPlayer.endTime = endTime;
        exoVideoPlayer.sizeCallback = new ExoVideoPlayer.SizeCallback() {

            // This callback reads editorController, which is assigned just after prepare returns.
            @Override
            public void onSizeReady(VideoInfo videoInfo) {
                if (videoInfo == null) {
                    activity.finish(); return;
                }

                long duration = endTime;
                // With auto play, the range is set and playback restarts; otherwise the player
                // stays paused with the play button selected. setAutoScroll gets false in the
                // first case and true in the second, so manualMode and looping are false while
                // auto playing.
                if (EditManager.isAutoPlay()) {
                    editorController.setRange(startTime, endTime);
                    editorController.restart();
                    setAutoScroll(false);
                } else {
                    editorController.pause();
                    toggleButton.setSelected(true);
                    setAutoScroll(true);
                }

                if (startTime != 0) {
                    editorController.seekTo(startTime, true);
                }
                // frameCount here is the thumbnail count that initPictureList sets at the end of
                // init, so the scale and the strip share one count.
                timeScale = new FixedTimeScale(startTime, endTime, frameCount);
                elvaraView.bindCalculate(timeScale);
                int width = timeScale.computeWidth() + FileUtils2.HANDLE_WIDTH;
                elvaraView.setMinimumWidth(width);

                elvaraView.setOnElvaraListener(new TimelineCallback(VideoElvaraPresenter.this));
                // Stickers are restored only after the timeline has a scale and a listener, and
                // then the ticker starts over the same range.
                openEditor();
                startTimer(startTime, endTime, scale);
            }

        };
        exoVideoPlayer.prepare();
        this.editorController = exoVideoPlayer;

        initPictureList();
    }

    /**
     * Installs a frame callback on the player view. Each frame it receives is copied into a
     * tightly packed buffer that is handed to callback.onLoad.
     */
    @Override
    public void awaitSnapshot(SnapshotCallback callback) {
        playerView.frameCallback = new FrameCallback() {

            @Override
            public void onFrame(Image image) {
                Image.Plane[] planes = image.getPlanes();
                // Four bytes per pixel are assumed, so a row is width * 4 bytes and the buffer
                // holds height such rows.
                int bytesPerPixel   = 4;
                int width           = image.getWidth();
                int height          = image.getHeight();
                int originalScanWidth = (width * bytesPerPixel);
                int scanWidth       = width * bytesPerPixel;
                int offset          = 0;
                byte[] scanLine     = new byte[originalScanWidth];
                ByteBuffer buffer   = ByteBuffer.allocate(height * scanWidth);
                for (Image.Plane plane : planes) {
                    ByteBuffer pBuffer  = plane.getBuffer();
                    int rowStride       = plane.getRowStride();

                    for (int i = 0; i < height; i++) {
                        // Each row is read from i * rowStride, so bytes past the row are skipped.
                        // For example, width 100 gives 400-byte rows, and with rowStride 416 the
                        // last 16 bytes of each source row are not copied.
                        int length = Math.min(originalScanWidth, rowStride);
                        pBuffer.position(i * rowStride);
                        pBuffer.get(scanLine, 0, length);
                        if (offset == 0) {
                            buffer.put(scanLine, 0, originalScanWidth);
                        } else {
                            buffer.put(scanLine, 0, scanWidth);
                        }

                        offset += scanLine.length;
                    }
                }
                // rewind sets the position back to 0, so the reader sees the data from its start.
                buffer.rewind();

                callback.onLoad(buffer);
            }

        };
    }

    /**
     * Builds the thumbnail holders once from the trim range; each holder gets its index, its time
     * and the video path.
     */
    private void initPictureList() {
        VideoMsgBean videoMsg   = videoInfo;
        String path             = videoMsg.getPath();
        long startTime          = videoMsg.getStartTime();
        long endTime            = videoMsg.getEndTime();
        long duration           = endTime - startTime;

        Config.Companion instance   = Config.Companion;
        long defaultWidth           = instance.getMaxSelection();
        long maxProgress            = instance.getMAX_FRAME_INTERVAL_MS();
        int frameCount              = instance.getDEFAULT_FRAME_COUNT();
        // Clips no longer than getMaxSelection use the default count; a longer clip gets
        // floor(duration / getMAX_FRAME_INTERVAL_MS) thumbnails.
        if (duration > defaultWidth) {
            frameCount              = (int) Math.floor(duration * 1f / maxProgress);
        }

        List<ThumbnailHolder> bitmapList    = new ArrayList<>();
        // Dividing by frameCount - 1 puts the first thumbnail at startTime and the last at or just
        // before endTime. For example, 9000 ms over 10 thumbnails gives 1000 ms steps, while 10000
        // ms over 4 gives 3333 ms and a last time of start + 9999.
        long interval                       = duration / (frameCount - 1);
        for (int i = 0; i < frameCount; i++) {
            long timeMs = startTime + (i * interval);
            if (timeMs > endTime) timeMs = endTime;

            ThumbnailHolder state = new ThumbnailHolder(i, timeMs, path);
            bitmapList.add(state);
        }

        this.frameCount         = bitmapList.size();
        this.thumbnails         = bitmapList;
        thumbnailCache.addAll(bitmapList);

        frameAdapter    = new VideoFrameAdapter(activity, thumbnailCache);
        RecyclerView.LayoutManager manager = new ExactLinearLayoutLManager(activity, RecyclerView.HORIZONTAL, false);
        frameList.setLayoutManager(manager);
        frameList.setAdapter(frameAdapter);
    }

    /**
     * Every scroll sets the sticker view's time from the scroll offset, but the player is paused
     * and seeked only for user scrolls.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, boolean isByUser) {
        if (isByUser) {
            pauseEditing();
        }

        // The offset maps linearly to time: width 1000, l 250, duration 8000 and startTime 2000
        // give animTime 4000.
        int width       = timeScale.computeWidth();
        long duration   = editorController.getDuration();
        // 视频绝对指针 = 当前距离 / 总长度 * 视频时长 + 起始时间
        long animTime   = (long) (l * 1f / width * duration) + startTime;
        if (isByUser) {
            editorController.seek(animTime);
        }

        stickerView.setCurrentMode(StickerView.StickerMode.drag);
        stickerView.setCurrentPosition(animTime);
        stickerView.invalidate();

        /*同步两条轨道的 scroll 滚动距离*/
        float percent   = l * 1f / timeScale.computeWidth();
        // scrollX is the frame list's largest scroll offset. The list moves by the gap between its
        // share of that range and its current offset, clamped so it ends between 0 and scrollX.
        // For example, percent 0.25, scrollX 600 and a current offset of 100 give a scroll of 50.
        int scrollX     = frameList.computeHorizontalScrollRange()
                - frameList.getWidth();
        int oldScrollX  = frameList.computeHorizontalScrollOffset();
        int dxUnconsumed    = (int) (percent * scrollX - oldScrollX);
        int currentX    = oldScrollX + dxUnconsumed;
        if (currentX > scrollX) {
            dxUnconsumed = scrollX - oldScrollX;
        }
        if (currentX < 0) {
            dxUnconsumed = -oldScrollX;
        }
        if (dxUnconsumed != 0) {
            frameList.scrollBy(dxUnconsumed, 0);
        }
    }

    @Override
    public void onElvaraChanged(Sticker sticker, boolean fromAdd) {
        // Only newly added stickers are written back with syncBankToData, which rebuilds the
        // stored lists from the view's bank; restored stickers already come from those lists.
        if (fromAdd) {
            elvaraView.addData(new ElvaraBean(sticker));
        } else {
            elvaraView.restore(new ElvaraBean(sticker));
        }
        stickerView.invalidate();
        showStickerMenu();
        if (fromAdd) {
            syncBankToData();
        }
    }

    /**
     * 当前正在播放
     */
    @Override
    public void onPlaybackTick() {
        // keepInTrimWindow runs before the position is read, so the timeline follows the position
        // it leaves.
        editorController.keepInTrimWindow();
        long animTime = editorController.getCurrentPosition();
        // 根据指针更新时间线位置，移动指针
        scrollToTime(animTime);
    }

    @Override
    public void onReset() {
        removeStickerMenu();
        removeRowMenu();
    }

    @Override
    public void onElvaraEdited(Sticker sticker) {
        showStickerMenu();
    }

    @Override
    public void onElvaraAdded(Sticker sticker) {
        onElvaraChanged(sticker, true);
    }

    /**
     * The intent extra wins, and it is submitted as a new store. Otherwise a valid TaskHelper
     * record is used. With neither, elvaraData stays null and videoInfo is left unset.
     */
    private void handleExtras() {
        Intent intent = activity.getIntent();
        VideoMsgBean videoMessage   = (VideoMsgBean) intent.getSerializableExtra("key_video_data");
        VideoStore videoStore   = null;
        if (videoMessage != null) {
            videoStore = new VideoStore(videoMessage);
            videoStore.submit();
        } else if (TaskHelper.getVideoHelper().validate()) {
            videoStore = (VideoStore) TaskHelper.getVideoHelper().getRecord();
        }
        this.elvaraData = videoStore;
        if (videoStore == null) return;

        this.videoInfo = videoStore.videoMsg;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    /**
     * A sticker made from the URI goes onto both views and its menu opens; when addGifSticker
     * returns null, nothing changes.
     */
    @Override
    public void onUriReady(Uri uri) {
        Sticker sticker = stickerView.addGifSticker(uri.toString());
        if (sticker != null) {
            elvaraView.addData(new ElvaraBean(sticker));
            showStickerMenu();
        }
    }

    public final void scrollToTime(long time) {
        if (timeScale == null) return;
        if (editorController == null) return;

        // positionOf gives the pixel offset of the time, and half a handle width, by integer
        // division, is subtracted from it.
        int timeDiff = timeScale.positionOf(time);
        int offsetX = timeDiff - FileUtils2.HANDLE_WIDTH / 2;
        scrollView.setManualMode(false);
        scrollView.scrollTo(offsetX, (int) scrollView.getY());
    }

}
