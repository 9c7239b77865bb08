/*
 * Maps two seek bars onto the TextSticker's spacing: the horizontal bar sets lineSpacing and the
 * vertical bar sets letterSpacing. Each stores the bar value divided by 100 and then redraws, and
 * loadOptionBean, run from initData, multiplies by 100 to place the bars.
 */
package com.brivaza.gifmaker.ui.fragments.text;

import android.view.View;

import app.ui.listeners.TextRefreshListener;

import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.R;

import com.jaygoo.widget.OnRangeChangedListener;

import sticker.TextSticker;

public class TextPaddingFragment extends BaseTextFragment {

  public RangeSeekBar horizontalPaddingSeekBar;
  public RangeSeekBar verticalPaddingSeekBar;

  @Override
  public int getRootView() {
    return R.layout.fragment_text_padding;
  }

  /**
   * Unlike the border, shadow and style pages there is no onResume refresh, so the bars are filled
   * once, here.
   */
  @Override
  public void initData() {
    loadOptionBean();
  }

  @Override
  public void initView(View view) {
    horizontalPaddingSeekBar = view.findViewById(R.id.fragment_text_padding_seek_bar);
    verticalPaddingSeekBar = view.findViewById(R.id.fragment_text_vertical_padding_seek_bar);

    // Example: dragging to 150 stores lineSpacing 1.5, and loadOptionBean turns 1.5 back into 150,
    // so the two scalings must stay inverse.
    horizontalPaddingSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
      @Override
      public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // Only moves made by the user change the text; setProgress in loadOptionBean does not.
        if (!isFromUser) {
          return;
        }

        textStickerOptionBean.lineSpacing = leftValue / 100;
        TextSticker.Callback2 callback = textStickerOptionBean.listener;
        if (null != callback) {
          ((TextRefreshListener) callback).redrawText();
        }
      }

      @Override
      public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
      }

      @Override
      public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
      }
    });

    // Same scheme for letterSpacing: a bar value of 20 stores 0.2.
    verticalPaddingSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
      @Override
      public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // Only moves made by the user change the text; setProgress in loadOptionBean does not.
        if (!isFromUser) {
          return;
        }

        textStickerOptionBean.letterSpacing = leftValue / 100;
        TextSticker.Callback2 callback = textStickerOptionBean.listener;
        if (null != callback) {
          ((TextRefreshListener) callback).redrawText();
        }
      }

      @Override
      public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

      }

      @Override
      public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

      }
    });
  }

  /**
   * Creates a default TextSticker when none was set, which the drag handlers need because they use
   * the bean without a null check, then places both bars.
   */
  @Override
  public void loadOptionBean() {
    if (null == textStickerOptionBean) {
      textStickerOptionBean = new TextSticker();
    }

    // 水平边距
    float lineSpacing = textStickerOptionBean.lineSpacing;
    float letterSpacing = textStickerOptionBean.letterSpacing;
    horizontalPaddingSeekBar.setProgress(lineSpacing * 100);
    verticalPaddingSeekBar.setProgress(letterSpacing * 100);
  }
}
