/*
 * Lets the user pick a time range of a video while previewing it. initData reads the "path" extra
 * and prepares an ExoVideoPlayer on the EPlayerView. Thumbnails later passed to showThumbnails
 * fill the ClipContainer, which then reports range drags through onSelectionChange and preview
 * toggles through onPreviewChange. Each drag pauses both the player and a FrameTicker; on release
 * the range becomes the player's trim bounds, the player seeks to its start and both restart.
 * Selection limits in Config depend on VIP or trial status, and lifecycle methods pause, resume
 * and tear down player and ticker.
 */
package com.brivaza.gifmaker.ui.activities;

import app.editor.VideoInfo;
import app.gif.view.ThumbnailView;
import app.listeners.ActivityObserver;
import app.listeners.ClickActionListener;
import app.listeners.VideoClipClickListener;
import app.listeners.VideoClipLayoutListener;
import app.listeners.VideoClipLoadListener;
import app.listeners.VideoClipProgressListener;
import app.device.AppUtils;
import app.player.ExoVideoPlayer;
import app.support.FrameTicker;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.epf.EPlayerView;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.bean.ThumbnailHolder;
import com.brivaza.gifmaker.utils.Config;
import com.brivaza.gifmaker.views.ClipContainer;

import app.gifmaker.presenter.ClipSession;
import app.gifmaker.presenter.UserInfoHolder;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VideoClipActivity extends BaseActivity implements ClipContainer.Callback, ThumbnailView {

    /**
     * Action code passed to the close and confirm click listeners; the notice text uses code 1
     * instead.
     */
    public static final int DEFAULT_VALUE = 0;

    public ImageView closeButton;
    public ClipContainer clipContainer;
    public EPlayerView playerView;
    public TextView selectionText;
    public ImageView confirmButton;
    public TextView noticeText;
    public LinearLayout memberLayout;

    public ExoVideoPlayer presenter;
    public VideoInfo playerManager;
    public ClipSession clipSession;
    public String videoPath;
    /**
     * Passed to the FrameTicker as its timeScale; nothing here changes it from 1.0.
     */
    public float scale = 1.0f; //播放倍速
    private List<ThumbnailHolder> thumbnails = new ArrayList<>();

    /**
     * Set only when onPause actually paused a player, so onResume restarts playback only in that
     * case.
     */
    public boolean wasPaused; //生命周期
    /**
     * Hold the last range reported by onSelectionChange, in milliseconds; both are 0 until the
     * first report.
     */
    public long startMillis, endMillis; //当前选取框的起始时间
    public long lastPosition;
    /**
     * Created on the first showThumbnails. The container's callback is registered in that same
     * posted runnable just before, so onSelectionChange and onPreviewChange, which use it without
     * a null check, only arrive once it exists.
     */
    public FrameTicker progressTimer; //视频播放定时器

    @Override
    public int getRootView() {
        return R.layout.activity_clip;
    }

    @Override
    public boolean isNeedStatubar() {
        return true;
    }

    @Override
    public boolean isNeedDarkState() {
        return true;
    }

    @Override
    public Context getRootContext() {
        return mActivity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // applyVipConfig touches memberLayout and noticeText, so it relies on initView having
        // found them first.
        applyVipConfig();
        videoPath =  mActivity.getIntent().getStringExtra("path");
        presenter = new ExoVideoPlayer(this, videoPath, playerView);
        clipSession = new ClipSession();
        clipSession.view = VideoClipActivity.this;
        // The size callback is set before prepare so it is in place when preparation starts.
        presenter.sizeCallback = new VideoClipLoadListener(this);
        presenter.prepare();
    }

    @Override
    public void initView() {
        UserInfoHolder.userLiveData.observe(this, new ActivityObserver(this));
        changeStatubarColor(Color.WHITE);
        closeButton = findViewById(R.id.video_clip_close_button);
        selectionText = findViewById(R.id.video_clip_selection_text);
        clipContainer = findViewById(R.id.video_clip_container);
        RecyclerView recyclerView = findViewById(R.id.video_clip_recycler);
        RelativeLayout clipBlankLeft = findViewById(R.id.video_clip_blank_left);
        ImageView clipLeftMask = findViewById(R.id.video_clip_left_mask);
        RelativeLayout clipBlankRight = findViewById(R.id.video_clip_blank_right);
        ImageView clipRightMask = findViewById(R.id.video_clip_right_mask);
        LinearLayout clipSelectContainer = findViewById(R.id.video_clip_selection_frame);
        ImageView clipFrameLine = findViewById(R.id.video_clip_frame_line);
        playerView = findViewById(R.id.video_clip_player);
        confirmButton = findViewById(R.id.video_clip_confirm_button);
        noticeText = findViewById(R.id.vip_notice_text);
        memberLayout = findViewById(R.id.video_clip_layout);
        closeButton.setOnClickListener(new ClickActionListener(VideoClipActivity.this, DEFAULT_VALUE));
        confirmButton.setOnClickListener(new VideoClipClickListener(this, DEFAULT_VALUE));
    }

    public final void applyVipConfig() {
        // VIP or trial users get a 60000 ms maximum selection and a 6000 ms frame interval with
        // the member layout hidden.
        if(AppUtils.isVipOrTrial()){
            memberLayout.setVisibility(View.GONE);
            Config.Companion.setMaxSelection(60000);
            Config.Companion.setMAX_FRAME_INTERVAL_MS(6000);
        }else{
            Config.Companion.setMaxSelection(10000); //最大选区为10s
            Config.Companion.setMAX_FRAME_INTERVAL_MS(1000); //帧间隔为1000ms
            memberLayout.setVisibility(View.VISIBLE);
            if(!UserInfoHolder.getInstance().isLoggedIn()){
                noticeText.setOnClickListener(new ClickActionListener(VideoClipActivity.this, 1));
            }
            if(!AppUtils.isVip()){
                // Both listeners go on the same view, so for a user neither logged in nor VIP this
                // one replaces the ClickActionListener set just above.
                noticeText.setOnClickListener(new VideoClipClickListener(this, 1));
            }
        }
    }

    @Override
    public void showThumbnails(List<ThumbnailHolder> thumbnails) {
        // View.post queues the work on the UI thread, so this method may be called from any
        // thread.
        clipContainer.post(new Runnable() {
            @Override
            public void run() {
                clipContainer.initRecyclerList(thumbnails);
                clipContainer.getViewTreeObserver().addOnGlobalLayoutListener(new VideoClipLayoutListener(VideoClipActivity.this));
                clipContainer.setCallback(VideoClipActivity.this);
                /*创建并开始循环定时器*/
                long startTime = startMillis;
                long duration = endMillis;
                float timeScale = scale;
                // On later calls the existing ticker is stopped and reset instead of recreated:
                // start and current time become startMillis and duration becomes the range length,
                // e.g. 2000 to 8000 gives 6000.
                if (progressTimer == null) {
                    progressTimer = new FrameTicker(startTime, duration, timeScale);
                    progressTimer.listener = new VideoClipProgressListener(VideoClipActivity.this);
                    progressTimer.start();
                } else {
                    progressTimer.stop();
                    progressTimer.startTime = startTime;
                    progressTimer.timeScale = timeScale;
                    progressTimer.currentTime = startTime;
                    progressTimer.duration = duration - startTime;
                    progressTimer.start();
                }
            }
        });
    }

    public void updateSelectionText(long startTime, long endTime) {
        // One decimal place in seconds, e.g. 12345 ms becomes 12.345 and is shown as "12.3".
        DecimalFormat format = new DecimalFormat("0.0");
        String startTimeText = format.format(startTime * 1f / 1000);
        String endTimeText = format.format(endTime * 1f / 1000);
        selectionText.setText("当前选择区间：" + startTimeText + "s" + "~" + endTimeText + "s");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each step is null-checked, so teardown works whatever stage setup reached; clearing
        // clipSession.view drops the session's reference to this activity.
        if (presenter != null) {
            presenter.cancelUpdates();
        }
        if (clipSession != null) {
            clipSession.view = null;
        }
        if (progressTimer != null) {
            Handler handler = progressTimer.handler;
            if (handler != null) {
                // A null token removes every pending tick and message on the ticker's handler, so
                // none fires after destruction.
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
            wasPaused = true;
        }
    }

    @Override
    public void onPreviewChange(long oldTime, boolean isPreviewing) {
        // When preview ends, ticker and player stop before the seek; when it starts, the seek to
        // oldTime comes first and playback then resumes from there. The seek is skipped if no
        // ExoPlayer exists, but starting still happens.
        if (!isPreviewing) { //处于非预览状态
            progressTimer.stop();
            presenter.pause();
        }
        SimpleExoPlayer exoPlayer = presenter.exoPlayer;
        if (exoPlayer != null) {
            SimpleExoPlayer player = exoPlayer;
            player.seekTo(player.getCurrentWindowIndex(), oldTime);
        }
        if (isPreviewing) { //处于预览状态
            presenter.start2();
            progressTimer.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null && wasPaused) {
            presenter.start2();
            wasPaused = false;
        }
    }

    @Override
    public void onSelectionChange(int leftPos, long startTime, long endTime, boolean isActionUp) {
        Log.d("VideoClipActivity", "onSelectionChange() called with: totalCount = [" + leftPos + "], startMillSec = [" + startTime + "], endMillSec = [" + endTime + "], finished = [" + isActionUp + "]");
        this.startMillis = startTime;
        this.endMillis = endTime;
        updateSelectionText(startTime, endTime);
        // While the thumb is still held, playback only pauses.
        if (isActionUp == false) {
            progressTimer.stop();
            presenter.pause();
        }
        if (isActionUp == true) {
            // On release the trim bounds are updated before start2 so playback uses the new range,
            // then it seeks to its start; e.g. a release at 3000–9000 sets trim 3000/9000 and
            // seeks to 3000.
            presenter.trimStart = this.startMillis;
            presenter.trimEnd = this.endMillis;
            presenter.start2();
            progressTimer.start();
            SimpleExoPlayer exoPlayer = presenter.exoPlayer;
            if (exoPlayer != null) {
                SimpleExoPlayer player = exoPlayer;
                player.seekTo(player.getCurrentWindowIndex(), startTime);
            }
        }
    }

}
