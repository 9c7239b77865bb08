/*
 * Lists a set of GIF paths as a horizontal strip of frames and plays a preview of them, then
 * passes the remaining paths to TransformActivity. The "data" paths are wrapped as ReleasableItem
 * objects in presenter.items. The adapter is given that list, so the strip's delete callback and
 * the next button both work from presenter.items. The presenter shows frames through showFrame
 * after start, and start is called again whenever an item is deleted. onDestroy releases the
 * presenter and its items.
 */
package com.brivaza.gifmaker.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.ui.adapters.TpListAdapter;
import com.brivaza.gifmaker.utils.CommonDecoration;
import com.brivaza.image_picker.MediaPicker;

import app.gifmaker.presenter.PreviewListModel;

import pl.droidsonroids.gif.GifDrawable;

import java.util.ArrayList;

import app.editor.ReleasableItem;

import app.gif.view.FrameView;

import app.callback.ActivityCallback;

import app.device.AppUtils;

import pl.droidsonroids.gif.GifImageView;

public class TransformPreviewActivity extends BaseActivity implements View.OnClickListener, FrameView {
  public ImageView closeButton;
  public TextView nextButton;
  public RecyclerView frameList;
  public GifImageView previewGif;


  public PreviewListModel presenter;
  public TpListAdapter adapter;

  @Override
  public void initData(Bundle saveInstance) {
    // A missing extra gives null, which ends the activity before a presenter or adapter exists.
    ArrayList<String> paths = (ArrayList<String>) getIntent().getSerializableExtra("data");
    if (paths == null) {
      AppUtils.showToast("数据错误");
      finish();
      return;
    }
    presenter = new PreviewListModel();
    presenter.view = this;
    // model save array[urls]
    for (String path : paths) {
      presenter.items.add(new ReleasableItem(path, false));
    }
    // Uses frameList, so initView must have bound the views before initData runs.
    frameList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    frameList.addItemDecoration(new CommonDecoration(0, 5));
    // The adapter receives presenter.items itself, the same list that the delete listener below
    // edits.
    adapter = new TpListAdapter(this, presenter.items);
    frameList.setAdapter(adapter);
    adapter.deleteListener = new TpListAdapter.TpDeleteListener() {
      // The adapter leaves the removal to this listener: the item is dropped from the shared
      // list, its GIF freed, and the preview restarted on the remaining items.
      @Override
      public void delete(int index) {
        ReleasableItem removed = presenter.items.remove(index);
        removed.release();
        presenter.start();
      }
    };
    presenter.start();
  }

  @Override
  public void initView() {
    closeButton = findViewById(R.id.id_transform_close);
    nextButton = findViewById(R.id.id_transform_next);
    previewGif = findViewById(R.id.id_transform_preview);
    frameList = findViewById(R.id.id_transform_frames);
    findViewById(R.id.id_transform_add).setOnClickListener(this);
    closeButton.setOnClickListener(this);
    nextButton.setOnClickListener(this);
    changeStatubarColor(Color.WHITE);
  }

  public static final int DEFAULT_INDEX = 0;

  @Override
  public void onClick(View v) {
    int id = v.getId();
    switch (id) {
      case R.id.id_transform_add:
        // The picker's result goes to an ActivityCallback that wraps this activity.
        MediaPicker.selectImage(getSupportFragmentManager(), MediaPicker.Option.gif(), new ActivityCallback(this));
        break;
      case R.id.id_transform_next:
        // Collects the paths in the strip's current order, after any deletions.
        ArrayList<String> temp = new ArrayList<>();
        for(ReleasableItem bean : presenter.items) {
          temp.add(bean.path);
        }
        // When every item has been deleted, a toast is shown and the screen stays open.
        if (temp.size() == 0) {
          AppUtils.showToast("至少需要一张动图");
          break;
        }
        Intent intent = new Intent(this, TransformActivity.class);
        intent.putExtra("data", temp);
        startActivity(intent);
        break;
      case R.id.id_transform_close:
        finish();
        break;
    }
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
    return R.layout.activity_transform_preview;
  }

  @Override
  public void showFrame(GifDrawable bean) {
    previewGif.setImageDrawable(bean);
  }

  @Override
  public Context getRootContext() {
    return this;
  }

  @Override
  public void setCanvasSize(int width, int height) {
    // The canvas size can arrive before initData creates the adapter, and it is ignored then.
    if (adapter == null) {
      return;
    }
    adapter.notifyItemChanged(width, true);
    adapter.notifyItemChanged(height, true);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      // presenter is null when initData ended early on missing data.
      presenter.release();
    }
  }
}
