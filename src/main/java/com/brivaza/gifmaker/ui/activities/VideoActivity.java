/*
 * Plays the video at the intent's "path" extra in an EPlayerView through ExoVideoPlayer, and
 * closes with a toast when the path is missing or empty. A VideoLoadCallback receives the player's
 * size reports. Each save tap runs a TaskRunner on a new thread, and onDestroy stops the player's
 * updates.
 */
package com.brivaza.gifmaker.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.player.ExoVideoPlayer;

import com.daasuu.epf.EPlayerView;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.views.MovieWrapperView;

import app.listeners.VideoLoadCallback;

import app.click.ClickListener;

import app.dispatch.TaskRunner;

import app.device.AppUtils;

public class VideoActivity extends BaseActivity {

  public static final int DEFAULT_INDEX = 0;

  public ImageView backButton;
  public EPlayerView playerView;
  public TextView saveButton;

  public String path;
  public ExoVideoPlayer videoPlayer;

  @Override
  public boolean isNeedStatubar() {
    return true;
  }

  @Override
  public boolean isNeedDarkState() {
    return true;
  }

  @Override
  public void initData(Bundle saveInstance) {
    path = getIntent().getStringExtra("path");
    // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
    if (TextUtils.isEmpty(path)) {
      AppUtils.showToast("文件损坏");
      finish();
      return;
    }
    // Needs playerView, so initView must have bound it before initData runs.
    videoPlayer = new ExoVideoPlayer(mActivity, path, playerView);
    videoPlayer.sizeCallback = new VideoLoadCallback(this);
    // The callback is set before prepare, so it is already in place when preparation starts.
    videoPlayer.prepare();
  }

  @Override
  public void initView() {
    changeStatubarColor(Color.WHITE);
    backButton = findViewById(R.id.id_video_back);
    playerView = findViewById(R.id.id_video_play);
    MovieWrapperView wrapperView = findViewById(R.id.id_video_wrapper);
    saveButton = findViewById(R.id.id_video_save);
    backButton.setOnClickListener(new ClickListener(this));
    saveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each tap starts another thread, so repeated taps run TaskRunner instances at the same
        // time, off the main thread.
        TaskRunner runner = new TaskRunner(VideoActivity.this);
        new Thread(runner).start();
      }
    });
  }

  @Override
  public int getRootView() {
    return R.layout.activity_video;
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // videoPlayer is null when initData finished early on an empty path.
    if (videoPlayer != null) {
      videoPlayer.cancelUpdates();
    }
  }
}
