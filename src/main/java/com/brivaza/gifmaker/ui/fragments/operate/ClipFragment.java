/*
 * Lets the user pick a crop aspect ratio for the loaded media. initData sizes the CropImageView
 * from the width and height arguments, builds the ratio list and marks the item that matches the
 * incoming ratio. It uses views looked up in initView, so initView must have run first. On
 * confirm, the crop rectangle and the view's scales go into MainActivity, the mask is shown and
 * the panel closes. currentRatio starts at the incoming ratio and is the value stored in
 * pendingState on confirm. The adapter's ratio clicks go to ClipRatioListener.
 */
package com.brivaza.gifmaker.ui.fragments.operate;

import android.graphics.RectF;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.CropState;
import app.editor.OverlayItem;
import app.ui.listeners.ClipRatioListener;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.ui.activities.MainActivity;
import com.brivaza.gifmaker.ui.activities.MainFragmentCallback;
import com.brivaza.gifmaker.ui.adapters.GifCropAdapter;
import com.brivaza.gifmaker.utils.CommonDecoration;
import com.brivaza.gifmaker.views.CropImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class ClipFragment extends BaseGifFragment implements View.OnClickListener {

  /**
   * A width or height equal to this means there is no source size, and the panel aborts.
   */
  public static final int NO_FLAG = 0;
  public GifCropAdapter ratioAdapter;
  public float           currentRatio;
  public float           initialRatio;
  public CropImageView   cropView;
  public RecyclerView    ratioRecycler;
  public ImageView       closeButton;
  public ImageView       confirmButton;

  @Override public int getRootView() {
    return R.layout.fragment_clip;
  }

  @Override public void initData() {
    Bundle arguments = getArguments();
    int    width     = arguments.getInt("key_width");
    int    height    = arguments.getInt("key_height");

    // -1 is both the default for a missing key and the value of the first list item, so a missing
    // ratio selects that item.
    initialRatio = arguments.getFloat("key_ratio_selected", -1F);
    // Bundle.getInt returns 0 for a missing key, so an absent dimension also lands here. The
    // fragment removes itself and none of the views are set up.
    if (width == NO_FLAG || height == NO_FLAG) {
      removeSelf();
      return;
    }
    // 初始化源文件大小
    cropView.setSize(new Size(width, height));
    // 裁切比例
    ArrayList<OverlayItem> objectList =
        new ArrayList<>(Arrays.asList(new OverlayItem("原始", -1F),
            new OverlayItem("1:1", 1F), new OverlayItem("1:2", .5F),
            new OverlayItem("1:3", 0.33333334F),
            new OverlayItem("2:1", 2F), new OverlayItem("2:3", 0.6666667F),
            new OverlayItem("3:1", 3F), new OverlayItem("3:2", 1.5F),
            new OverlayItem("3:4", .75F),
            new OverlayItem("4:3", 1.3333334F),
            new OverlayItem("5:3", 1.6666666F), new OverlayItem("5:4", 1.25F),
            new OverlayItem("16:9", 1.7777778F)));
    // 设置默认
    currentRatio = initialRatio;
    cropView.setRatio(currentRatio);
    // 重置ratio
    Iterator<OverlayItem> resetIterator = objectList.iterator();
    // Ratios are compared as exact floats. For example, 1.5F selects only 3:2, and a ratio that
    // matches no entry leaves every item unselected.
    while (resetIterator.hasNext()) {
      OverlayItem item = resetIterator.next();
      if (item.opacity == initialRatio) {
        item.selected = true;
      } else {
        item.selected = false;
      }
    }
    // 初始化Adapter
    ratioAdapter = new GifCropAdapter(mActivity, objectList);
    ratioRecycler.setLayoutManager(
        new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    ratioRecycler.addItemDecoration(new CommonDecoration(0, 13));
    ratioRecycler.setAdapter(ratioAdapter);
    // 设置点击
    ratioAdapter.listener = new ClipRatioListener(this);
  }

  @Override public void initView(View rootView) {
    cropView        = rootView.findViewById(R.id.crop_image_view);
    ratioRecycler   = rootView.findViewById(R.id.rv_crop_ratios);
    closeButton     = rootView.findViewById(R.id.detail_operate_close);
    confirmButton   = rootView.findViewById(R.id.detail_operate_confirm);
    // 点击监听
    closeButton.setOnClickListener(this);
    confirmButton.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      // Closing never touches the activity's crop state, so any earlier crop stays as it was.
      case R.id.detail_operate_close:
        // 关闭
        if (listener == null) {
          removeSelf();
        } else {
          ((MainFragmentCallback) listener).onBackClicked(this);
        }
        break;
      case R.id.detail_operate_confirm:
        // 确认
        if (listener == null) {
          removeSelf();
        } else {
          // 裁切视图未就绪时不处理
          if (!cropView.imageLaidOut || cropView.ratioChanged) {
            return;
          }
          // The rectangle is packed together with the view size and scale factors it was measured
          // against, so the activity gets all of them as one CropState.
          RectF actualCropRect = cropView.getCropRect();
          CropState cropState =
              new CropState(actualCropRect, cropView.getWidth(), cropView.getHeight(),
                  cropView.getHorizontalScale(), cropView.getVerticalScale());
          MainFragmentCallback callback = (MainFragmentCallback) listener;
          MainActivity mainActivity = callback.mainActivity;
          // The activity keeps the crop state and shows its mask over the same rectangle. The
          // panel then closes, and only after that is the ratio written to pendingState through
          // getActivity.
          mainActivity.cropRatio = cropState;
          mainActivity.cropMaskView.setRect(actualCropRect);
          callback.mainActivity.cropMaskView.setVisibility(View.VISIBLE);
          ((MainFragmentCallback) listener).onBackClicked(this);
          ((MainActivity) getActivity()).pendingState.ratio = currentRatio;
        }
        break;
      default:
        break;
    }
  }
}
