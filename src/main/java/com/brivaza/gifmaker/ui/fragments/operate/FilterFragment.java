/*
 * Lets the user pick a GPUImage filter, set its strength and see it applied live in MainActivity's
 * preview. Every choice passes through selectFilter, whether from an adapter click or from the
 * list returned by AllFilterActivity. That method updates the name and round preview, shows the
 * intensity bar only for adjustable filters, and swaps the filter into the reused GlQuadDrawer. It
 * then sends the result to the player or the GPUImage view depending on the activity's mode. The
 * intensity bar writes into selectedFilter, and close and confirm both just close, leaving the
 * filter applied.
 */
package com.brivaza.gifmaker.ui.fragments.operate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.FilterEffect;
import app.media.MediaUtils;
import app.media.Prefs;
import app.support.GlQuadDrawer;

import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.ui.activities.AllFilterActivity;
import com.brivaza.gifmaker.ui.activities.MainActivity;
import com.brivaza.gifmaker.ui.activities.MainFragmentCallback;
import com.brivaza.gifmaker.ui.adapters.FilterAdapter;
import com.brivaza.gifmaker.utils.CommonDecoration;
import com.brivaza.gifmaker.utils.GPUImageFilterTools;
import com.umeng.analytics.MobclickAgent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jaygoo.widget.OnRangeChangedListener;

import java.util.HashMap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;


public class FilterFragment extends BaseGifFragment implements View.OnClickListener {

  public FilterAdapter filterAdapter;

  public RecyclerView filterRecycler;
  public LinearLayout moreFiltersLayout;
  public ImageView        closeButton;
  public ImageView        confirmButton;
  public FilterEffect     selectedFilter;
  public RangeSeekBar     intensitySeekBar;
  public TextView         filterNameText;
  public ImageView        previewImage;
  /**
   * Created on the first selection and reused after that, so only its filter changes between
   * picks.
   */
  public GlQuadDrawer filterHolder;

  @Override public int getRootView() {
    return R.layout.fragment_filter;
  }

  @Override public void initData() {
    filterAdapter = new FilterAdapter(mActivity);
    // recycler
    filterRecycler.setLayoutManager(
        new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    filterRecycler.addItemDecoration(new CommonDecoration(0, 10));
    filterRecycler.setAdapter(filterAdapter);
    // 点击滤镜
    filterAdapter.listener = new FilterAdapter.OnFilterClickListener() {

      @Override
      public void onFilterClicked(int position, FilterEffect filterEffect, View itemView) {
        selectFilter(filterEffect);
      }
    };
    // 默认显示
    FilterEffect defaultFilter = filterAdapter.filterItems.get(0);
    filterNameText.setText(defaultFilter.sourceName);
    Glide.with(mActivity)
        .load(defaultFilter.cachePath)
        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
        .into(previewImage);
    // 统计
    MobclickAgent.onEvent(requireContext(), "event_filter");
  }

  @Override public void initView(View rootView) {
    closeButton      = rootView.findViewById(R.id.detail_filter_close);
    confirmButton    = rootView.findViewById(R.id.detail_filter_confirm);
    intensitySeekBar = rootView.findViewById(R.id.bar_filter_adjuster);
    ImageView imageView    = rootView.findViewById(R.id.iv_filter_preview_next);
    previewImage     = rootView.findViewById(R.id.detail_filter_current_show);
    filterNameText   = rootView.findViewById(R.id.detail_filter_name);
    filterRecycler   = rootView.findViewById(R.id.detail_filter_recycler);
    moreFiltersLayout   = rootView.findViewById(R.id.more_filter_layout);
    // 点击监听
    closeButton.setOnClickListener(this);
    confirmButton.setOnClickListener(this);
    moreFiltersLayout.setOnClickListener(this);
    // 过滤器强度
    intensitySeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
      @Override
      public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue,
          float rightValue, boolean isFromUser) {
        // Changes not made by the user are ignored, so the reset to 0 in selectFilter does not
        // push a value into the filter.
        if (!isFromUser) return;
        // 参数更新
        if (selectedFilter != null) {
          // The value is truncated, for example 42.8 becomes 42. It is stored on the effect and
          // passed to its adjuster.
          selectedFilter.intensity = (int) leftValue;
          if (selectedFilter.filterAdjuster != null) {
            selectedFilter.filterAdjuster.adjust((int) leftValue);
          }
        }
      }

      @Override public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
      }

      @Override public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
      }
    });
  }

  public final void selectFilter(FilterEffect filterEffect) {
    selectedFilter = filterEffect;
    filterNameText.setText(filterEffect.sourceName);
    Glide.with(mActivity)
        .load(filterEffect.cachePath)
        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
        .into(previewImage);
    // True only when there is a spec whose adjuster can adjust. The adjuster is built once and
    // cached on the effect; the assignment's != null test always passes, so canAdjust alone
    // decides.
    boolean adjustable =
        filterEffect.filterSpec != null && (filterEffect.filterAdjuster == null ?
            (filterEffect.filterAdjuster =
                new GPUImageFilterTools.FilterAdjuster(filterEffect.filterSpec)) != null &&
                filterEffect.filterAdjuster.canAdjust() :
            filterEffect.filterAdjuster.canAdjust());
    if (adjustable) {
      // The bar is shown at 0 on every selection, whatever intensity the effect last stored.
      intensitySeekBar.setProgress(0.0F);
      intensitySeekBar.setVisibility(View.VISIBLE);
    } else {
      intensitySeekBar.setVisibility(View.GONE);
    }
    // One drawer is reused. Before the new spec is swapped in, the old filter is destroyed; the
    // GL thread initializes the new one when it draws.
    if (filterHolder == null) {
      filterHolder = new GlQuadDrawer(filterEffect.filterSpec);
    } else {
      GPUImageFilter nextFilter = filterEffect.filterSpec;
      filterHolder.filter.destroy();
      filterHolder.filter = nextFilter;
    }
    // Without a host the drawer is updated but nothing is displayed, and the activity keeps no
    // record of the effect.
    if (listener != null) {
      MainFragmentCallback callback = (MainFragmentCallback) listener;
      MainActivity mainActivity = callback.mainActivity;
      // In mode 0 (video) the whole drawer goes to the GL player view. Any other value sends only
      // its filter to the GPUImage view.
      if (mainActivity.mode == 0) {
        mainActivity.playerView.setGlFilter(filterHolder);
      } else {
        mainActivity.gpuImageView.setFilter(filterHolder.filter);
      }
      // The activity keeps the chosen effect as overlayFilter.
      callback.mainActivity.overlayFilter = filterEffect;
    }
    // 统计
    if (filterEffect.filterType != null) {
      HashMap<String, Object> map = new HashMap<>();
      map.put("filter_name", filterEffect.filterType.getTitle());
      MobclickAgent.onEventObject(mActivity, "event_filter", map);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 10086 is the request code onClick uses to start AllFilterActivity. On RESULT_OK, data is
    // read without a null check.
    if (requestCode == 10086 &&
        resultCode == Activity.RESULT_OK) {
      // pos is taken as an index into this adapter's list and defaults to 0. This local shadows
      // the field, which changes only when selectFilter runs below.
      int             position        = data.getIntExtra("pos", 0);
      FilterEffect    selectedFilter  = filterAdapter.filterItems.get(position);
      GPUImageFilter  effectFilter    = selectedFilter.filterSpec;
      boolean         blendGlFilter   =
          effectFilter != null && effectFilter instanceof GPUImageTwoInputFilter;
      // A two-input filter blends with a second image whose path comes from the blend_path
      // preference. With an empty path, the filter keeps whatever bitmap it already had.
      if (blendGlFilter) {
        String targetPath = Prefs.getString2("blend_path", "");
        Log.d("blend", targetPath);
        if (!TextUtils.isEmpty(targetPath)) {
          Bitmap targetBitmap = MediaUtils.decodeRotated(targetPath, new BitmapFactory.Options());
          GPUImageTwoInputFilter blendFilter = (GPUImageTwoInputFilter) effectFilter;
          Bitmap oldBitmap = blendFilter.getBitmap();
          // The old bitmap is recycled only if it exists and is not already recycled, and then the
          // new one replaces it.
          if (oldBitmap != null && !oldBitmap.isRecycled()) {
            blendFilter.recycleBitmap();
          }
          blendFilter.setBitmap(targetBitmap);
        }
      }
      // Items are compared by reference, so only the returned item is marked adjustable;
      // notifyDataSetChanged then redraws every row.
      for (FilterEffect filterEffect : filterAdapter.filterItems) {
        if (filterEffect == selectedFilter) {
          filterEffect.adjustable = true;
        } else {
          filterEffect.adjustable = false;
        }
      }
      // update
      filterAdapter.notifyDataSetChanged();
      // update
      selectFilter(selectedFilter);
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      // The result comes back through onActivityResult under the same request code.
      case R.id.more_filter_layout:
        // 筛选
        startActivityForResult(new Intent(mActivity, AllFilterActivity.class), 10086);
        break;
      // Close and confirm both only close. The filter applied in selectFilter stays on the
      // activity's views.
      case R.id.detail_filter_close:
        // 取消
        if (listener == null) {
          removeSelf();
        } else {
          if (listener != null) {
            ((MainFragmentCallback) listener).onBackClicked(this);
          }
        }
        break;
      case R.id.detail_filter_confirm:
        // 确认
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
}
