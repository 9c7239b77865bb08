/*
 * Shadow page: one seek bar whose changes go to TextShadowSeekListener, and which loadOptionBean,
 * called on every resume, sets to ten times the sticker's shadowRadius.
 */
package com.brivaza.gifmaker.ui.fragments.text;

import android.view.View;
import android.widget.TextView;

import app.textedit.TextShadowSeekListener;

import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.R;

import sticker.TextSticker;

/**
 * 阴影设置
 */
public class TextShadowFragment extends BaseTextFragment implements View.OnClickListener {

  public TextView shadowLabel;
  public RangeSeekBar shadowSeekBar;

  @Override
  public int getRootView() {
    return R.layout.fragment_text_shadow;
  }

  @Override
  public boolean isNeedLazyLoad() {
    return true;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initView(View view) {
    shadowSeekBar = view.findViewById(R.id.fragment_text_shadow_seek_bar);
    shadowLabel = view.findViewById(R.id.fragment_text_shadow_progress_text);

    shadowSeekBar.setOnRangeChangedListener(new TextShadowSeekListener(this));
  }

  @Override
  public void loadOptionBean() {
    // A missing bean is replaced by a default TextSticker before the bar is read from it.
    if (null == textStickerOptionBean) {
      textStickerOptionBean = new TextSticker();
    }
    // Example: a shadowRadius of 2.5 puts the bar at 25.
    shadowSeekBar.setProgress(textStickerOptionBean.shadowRadius * 10);
  }

  @Override
  public void onResume() {
    super.onResume();
    loadOptionBean();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    }
  }
}
