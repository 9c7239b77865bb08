/*
 * Builds the image-sticker panel. After initData, a posted task starts an RxJava chain that feeds
 * one empty list through four adders and a VIP marker on the io scheduler. The final value is
 * delivered to StickerTabsCallback on the main thread. The subscription is kept in loadDisposable
 * so onDestroy can cancel it. The add-image button opens the gallery picker with results sent to
 * PickResultHandler, and page timing is logged around resume and pause.
 */
package com.brivaza.gifmaker.ui.fragments.operate;

import android.view.View;
import android.widget.ImageView;

import app.ui.listeners.AssetStickerSortAdder;
import app.ui.listeners.DirectoryStickerSortAdder;
import app.ui.listeners.MoreStickerSortAdder;
import app.ui.listeners.NetStickerSortAdder;
import app.ui.listeners.StickerTabsCallback;
import app.ui.listeners.VipStickerMarker;

import com.google.android.material.tabs.TabLayout;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.ui.activities.MainFragmentCallback;
import com.brivaza.gifmaker.views.NoScrollViewPager;
import com.brivaza.image_picker.MediaPicker;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.schedulers.Schedulers;

import app.listeners.PickResultHandler;

public class ImageStickerFragment extends BaseGifFragment implements View.OnClickListener {

  public static final int NO_FLAG = 0;
  public ImageView                addImageButton;
  public Disposable               loadDisposable;
  public ImageView                closeButton;
  public          TabLayout               categoryTabs;
  public          NoScrollViewPager       stickerPager;
  public          TabLayout.OnTabSelectedListener tabListener;

  @Override public int getRootView() {
    return R.layout.fragment_image_sticker;
  }

  @Override public void initData() {
    // Posting defers the load to a later turn of the main thread's queue, after initData returns.
    categoryTabs.post(new Runnable() {
      @Override public void run() {
        loadStickers(ImageStickerFragment.this);
      }
    });
  }

  public static void loadStickers(ImageStickerFragment fragment) {
    ArrayList chainItems = new ArrayList<>();
    // Each map receives the previous step's output, starting from the empty list. subscribeOn puts
    // the emission and every map on an io thread, and observeOn moves only the delivery to the
    // main thread. No error consumer is given, so a failure in any step goes to RxJava's
    // missing-error handler.
    fragment.loadDisposable = new ObservableJust<>(chainItems)
        .map(new AssetStickerSortAdder(fragment))
        .map(new DirectoryStickerSortAdder(fragment))
        .map(new NetStickerSortAdder(fragment))
        .map(new MoreStickerSortAdder(fragment))
        .map(new VipStickerMarker(fragment))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new StickerTabsCallback(fragment), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
  }

  @Override public void initView(View rootView) {
    closeButton    = rootView.findViewById(R.id.detail_sticker_close);
    categoryTabs   = rootView.findViewById(R.id.tl_sticker_type);
    stickerPager   = rootView.findViewById(R.id.vp_sticker_preview);
    addImageButton = rootView.findViewById(R.id.detail_operate_selectImage);
    // 点击监听
    closeButton.setOnClickListener(this);
    addImageButton.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.detail_operate_selectImage:
        // 选择图片（系统相册）
        MediaPicker.selectImage(getChildFragmentManager(), MediaPicker.Option.gallery(),
            new PickResultHandler(this));
        break;
      case R.id.detail_sticker_close:
        // 关闭
        if (listener == null) {
          removeSelf();
        } else {
          if (listener != null) {
            ((MainFragmentCallback) listener).onBackClicked(this);
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Disposing stops a load still in flight from reaching StickerTabsCallback after the fragment is
   * destroyed.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (loadDisposable != null) {
      loadDisposable.dispose();
    }
  }

  @Override public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("图片贴图");
  }

  /**
   * Page timing starts here and ends in onPause under the same page name. Each resume also logs a
   * gif_image_sticker event.
   */
  @Override public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("图片贴图");
    HashMap<String, Object> map = new HashMap<>();
    map.put("sticker", "sticker");
    MobclickAgent.onEventObject(mActivity, "gif_image_sticker", map);
  }
}
