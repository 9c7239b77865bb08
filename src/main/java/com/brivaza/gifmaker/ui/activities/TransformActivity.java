/*
 * Shows five groups of output options for a list of image paths, turns the checked options into a
 * FrameSettings and hands it to TransformPresenter to run the transform. The paths come from the
 * launching intent's "data" extra, and the same list object is placed in every FrameSettings built
 * here. The presenter reports back through the ProgressResultView callbacks. Progress and the
 * result are shown on a TransformDialog, and each callback skips the dialog while it is still
 * null. The presenter's view link is set in initData and cleared in onDestroy.
 */
package com.brivaza.gifmaker.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.dialogs.TransformDialog;

import presenter.TransformPresenter;

import java.util.ArrayList;

import app.editor.FrameSettings;

import app.gif.view.ProgressResultView;

public class TransformActivity extends BaseActivity implements View.OnClickListener, ProgressResultView {
  public ImageView backButton;
  public TextView saveButton;
  public RadioGroup fpsGroup;
  public RadioGroup qualityGroup;
  public RadioGroup ratioGroup;
  public RadioGroup rotationGroup;
  public RadioGroup zoomGroup;

  /**
   * Null when the intent has no "data" extra; it is then passed on as null in config.paths.
   */
  public ArrayList<String> data;
  public TransformPresenter presenter;

  /**
   * Null until onCancel first runs; each later onCancel replaces it with a new dialog.
   */
  public TransformDialog dialog;
  /**
   * Holds the path from the most recent onSuccess; onError leaves the previous value in place.
   */
  public String mResult;

  @Override
  public void initData(Bundle saveInstance) {
    data = (ArrayList<String>) getIntent().getSerializableExtra("data");
    presenter = new TransformPresenter();
    // The presenter calls this activity back through this reference for progress, success and
    // error.
    presenter.view = this;
  }

  @Override
  public void initView() {
    backButton = findViewById(R.id.id_transform_back);
    fpsGroup = findViewById(R.id.id_transform_fps);
    qualityGroup = findViewById(R.id.id_transform_quality);
    ratioGroup = findViewById(R.id.id_transform_ratio);
    rotationGroup = findViewById(R.id.id_transform_rotation);
    zoomGroup = findViewById(R.id.id_transform_resize);
    saveButton = findViewById(R.id.id_common_save);
    backButton.setOnClickListener(this);
    saveButton.setOnClickListener(this);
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
  public int getRootView() {
    return R.layout.activity_transform;
  }

  @Override
  public void onCancel() {
    dialog = new TransformDialog();
    // The anonymous listener overrides nothing, so the dialog gets a listener with default
    // behaviour only.
    dialog.listener = new TransformDialog.ResultListener() {

    };
    dialog.show(getSupportFragmentManager(), "transform");
  }

  @Override
  public void onProgress(int percent) {
    if (dialog != null) {
      dialog.progressBar.setProgress(percent);
    }
  }

  @Override
  public void onSuccess(String path) {
    if (dialog != null) {
      dialog.updateButton(true);
    }
    mResult = path;
    Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onError(String why) {
    if (dialog != null) {
      dialog.updateButton(false);
    }
    Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
  }

  @Override
  public Context getRootContext() {
    return this;
  }

  /**
   * Reads each radio group and falls back to a default when nothing is checked or an unlisted
   * button is checked. The fallbacks are fps 30, quality 1, ratio 0, rotation 0 and scale 1.
   * Example: 24 fps checked, quality unchecked, 16:9 checked gives fps 24, quality 1F, ratio
   * 1.7777778F, rotation 0, scale 1F. Every group must already be bound by initView, or this
   * throws.
   */
  public final FrameSettings buildConfig() {
    int id = fpsGroup.getCheckedRadioButtonId();
    int fpsValue = 30;
    switch (id) {
      case R.id.id_fps_24:
        fpsValue = 24;
        break;
      case R.id.id_fps_60:
        fpsValue = 60;
        break;
    }
    id = qualityGroup.getCheckedRadioButtonId();
    float factor = 1F;
    switch (id) {
      case R.id.id_quality_half:
        factor = 0.5F;
        break;
      case R.id.id_quality_30:
        factor = 0.3F;
        break;
    }
    id = ratioGroup.getCheckedRadioButtonId();
    float ratio = 0;
    switch (id) {
      case R.id.id_ratio_1:
        ratio = 1F;
        break;
      case R.id.id_ratio_43:
        // 4/3 as a float; the 16:9 case below is 16/9 narrowed from a double.
        ratio = 1.3333334F;
        break;
      case R.id.id_ratio_169:
        ratio = (float) 1.7777778;
        break;
    }
    id = rotationGroup.getCheckedRadioButtonId();
    int rotation = 0;
    switch (id) {
      case R.id.id_rotation_90:
        rotation = 90;
        break;
      case R.id.id_rotation_180:
        rotation = 180;
        break;
      case R.id.id_rotation_270:
        rotation = 270;
        break;
    }
    id = zoomGroup.getCheckedRadioButtonId();
    float zoom = 1F;
    switch (id) {
      case R.id.id_resize_half:
        zoom = 0.5F;
        break;
      case R.id.id_resize_2:
        zoom = 2F;
        break;
    }
    FrameSettings config = new FrameSettings();
    config.paths = data;
    config.fps = fpsValue;
    config.quality = factor;
    config.ratio = ratio;
    config.rotation = rotation;
    config.scale = zoom;
    return config;
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    switch (id) {
      case R.id.id_transform_back:
        finish();
        break;
      case R.id.id_common_save:
        // Each tap builds a new config from the current selections and starts a new transform.
        FrameSettings config =buildConfig();
        presenter.transform(config);
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      // Detaches the activity so the presenter stops holding a reference to it.
      presenter.view = null;
    }
  }
}
