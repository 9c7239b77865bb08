/*
 * Drives the text style page, which covers text colour, alignment, bold and a seek bar that
 * reflects the sticker's alpha. Colour-row taps and bar changes go to TextStyleColorListener and
 * TextStyleSeekListener, both built with this fragment. The colour dialog, the host's colour
 * picker, the bold toggle and a result with request code 110 write into the TextSticker directly.
 * onResume calls loadOptionBean to show the bean's colour, alignment, bold state and alpha.
 */
package com.brivaza.gifmaker.ui.fragments.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PickResultHandler;
import app.textedit.TextStyleColorListener;
import app.textedit.TextStyleSeekListener;
import app.ui.listeners.TextRefreshListener;

import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.ui.activities.MainActivity;
import com.brivaza.gifmaker.ui.adapters.ColorListAdapter;
import com.brivaza.gifmaker.ui.fragments.ColorPickerFragment;
import com.brivaza.gifmaker.utils.CommonDecoration;
import com.brivaza.image_picker.MediaPicker;
import com.valdano.library.dialog.ColorPickerDialog;
import com.valdano.library.views.CircleColorView;

import sticker.TextSticker;

/**
 * 文字样式设置
 */
public class TextStyleFragment extends BaseTextFragment implements View.OnClickListener {

  /**
   * Zero: the index of the colour shown first, the bar's start value, the first decoration
   * argument and the fallback for a missing "color" extra.
   */
  public static final int DEFAULT_VALUE = 0;

  public AppCompatImageView colorPickerButton;
  public RangeSeekBar sizeSeekBar;
  public RecyclerView colorRecyclerView;
  public CircleColorView textColorView;
  public TextView alignmentText;
  public TextView styleToggleText;
  public ColorListAdapter colorAdapter;
  public TextView colorPickerText;

  @Override
  public int getRootView() {
    return R.layout.fragment_text_style;
  }

  @Override
  public boolean isNeedLazyLoad() {
    return true;
  }

  /**
   * Seeds the dot with the adapter's first colour and the bar with 0; loadOptionBean replaces both
   * with the bean's values.
   */
  @Override
  public void initData() {
    // 初始化列表
    colorRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    colorAdapter = new ColorListAdapter(mActivity);
    colorRecyclerView.setAdapter(colorAdapter);
    colorRecyclerView.addItemDecoration(new CommonDecoration(DEFAULT_VALUE, 10));
    textColorView.setCustomColor(colorAdapter.colors[DEFAULT_VALUE]);
    colorAdapter.listener = new TextStyleColorListener(this);

    // 结果监听
    sizeSeekBar.setProgress(DEFAULT_VALUE);
    sizeSeekBar.setOnRangeChangedListener(new TextStyleSeekListener(this));
  }

  /**
   * Looks up the views and routes the dialog button, the picker button, the alignment label and
   * the bold toggle to onClick.
   */
  @Override
  public void initView(View view) {

    // 主体
    LinearLayout colorDetailLayout = view.findViewById(R.id.fragment_text_style_color_detail_linear_layout);
    textColorView = view.findViewById(R.id.fragment_text_style_color_bar_circle_color);
    colorRecyclerView = view.findViewById(R.id.fragment_text_style_color_recycler_view);

    // 文字大小
    sizeSeekBar = view.findViewById(R.id.fragment_text_style_size_seek_bar);


    // 基本操作按钮
    alignmentText = view.findViewById(R.id.fragment_text_style_alignment_text);
    styleToggleText = view.findViewById(R.id.fragment_text_style_style_toggle_text);
    colorPickerText = view.findViewById(R.id.fragment_text_style_color_picker_text);
    colorPickerButton = view.findViewById(R.id.fragment_text_style_color_bar_color_picker_text);

    // 监听器
    colorPickerText.setOnClickListener(this);
    colorPickerButton.setOnClickListener(this);
    alignmentText.setOnClickListener(this);
    styleToggleText.setOnClickListener(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    loadOptionBean();
  }

  /**
   * Creates a default TextSticker when none was set, then mirrors its colour, alignment and bold
   * flag into the views and sets the bar from alpha.
   */
  @Override
  public void loadOptionBean() {
    if (null == textStickerOptionBean) {
      textStickerOptionBean = new TextSticker();
    }

    textColorView.setCustomColor(textStickerOptionBean.textColor);
    // Gravity 1 and 2 each get their own string with the label selected; any other value, 0
    // included, shows the third string unselected.
    int textGravity = textStickerOptionBean.textGravity;
    if (textGravity == 1) {
      alignmentText.setSelected(true);
      alignmentText.setText("\u5c45\u5de6");
    } else if (textGravity == 2) {
      alignmentText.setSelected(true);
      alignmentText.setText("\u5c45\u53f3");
    } else {
      alignmentText.setSelected(false);
      alignmentText.setText("\u5c45\u4e2d");
    }
    // 判断是否加粗
    styleToggleText.setSelected(textStickerOptionBean.bold);

    // 文字大小
    sizeSeekBar.setProgress(textStickerOptionBean.alpha);
  }

  /**
   * Applies a successful request-110 result: the "color" extra, or 0 when absent, goes to the dot
   * and through setTextColor into the bean.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
      int color = data.getIntExtra("color", DEFAULT_VALUE);
      textColorView.setCustomColor(color);
      textStickerOptionBean.setTextColor(color);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // The label's current string, not the bean, picks the next state, cycling gravity 0 → 1 → 2
      // → 0 with the same strings and selection loadOptionBean uses; text that matches none of
      // them changes nothing. Example: a bean with gravity 2 shows the gravity-2 string selected,
      // and one tap sets gravity 0 and clears the selection.
      case R.id.fragment_text_style_alignment_text:
        String align = alignmentText.getText().toString();
        if ("\u5c45\u4e2d".equalsIgnoreCase(align)) {
          alignmentText.setSelected(true);
          alignmentText.setText("\u5c45\u5de6");
          textStickerOptionBean.setTextGravity(1);
        } else if ("\u5c45\u5de6".equalsIgnoreCase(align)) {
          alignmentText.setSelected(true);
          alignmentText.setText("\u5c45\u53f3");
          textStickerOptionBean.setTextGravity(2);
        } else if ("\u5c45\u53f3".equalsIgnoreCase(align)) {
          alignmentText.setSelected(false);
          alignmentText.setText("\u5c45\u4e2d");
          textStickerOptionBean.setTextGravity(0);
        }
        break;
      // Flips the selected state first and then reads it back, so the view and the bold flag agree
      // before the redraw.
      case R.id.fragment_text_style_style_toggle_text:
        styleToggleText.setSelected(!styleToggleText.isSelected());
        textStickerOptionBean.bold = styleToggleText.isSelected();
        TextSticker.Callback2 callback = textStickerOptionBean.listener;
        if (null != callback) {
          ((TextRefreshListener) callback).redrawText();
        }
        break;
      // The absorber starts a gallery pick handled by PickResultHandler for this fragment and
      // closes the dialog; each colour the dialog reports updates the dot, textColor and the drawn
      // text.
      case R.id.fragment_text_style_color_picker_text:
        ColorPickerDialog dialog = new ColorPickerDialog();
        dialog.setAbsorberCallback(new ColorPickerDialog.AbsorberCallback() {
          @Override
          public void call() {
            MediaPicker.selectImage(getChildFragmentManager(), MediaPicker.Option.gallery(), new PickResultHandler(TextStyleFragment.this));
            dialog.dismiss();
          }
        });
        dialog.setColorPickerCallback(1, new ColorPickerDialog.ColorPickerCallback() {
          @Override
          public void onColorSelected(int mode, int color) {
            textColorView.setCustomColor(color);
            textStickerOptionBean.textColor = color;
            TextSticker.Callback2 callback = textStickerOptionBean.listener;
            if (null != callback) {
              ((TextRefreshListener) callback).redrawText();
            }
          }
        });
        dialog.safeShow(getChildFragmentManager(), "color_pick");
        break;
      // getActivity() is cast to MainActivity, so this page must be hosted there; the picked
      // colour is applied like a dialog choice.
      case R.id.fragment_text_style_color_bar_color_picker_text:
        ((MainActivity) getActivity()).pickColor(new ColorPickerFragment.ColorPickedListener() {
          @Override
          public void onColorPicked(int color) {
            textColorView.setCustomColor(color);
            textStickerOptionBean.textColor = color;
            TextSticker.Callback2 callback = textStickerOptionBean.listener;
            if (null != callback) {
              ((TextRefreshListener) callback).redrawText();
            }
          }
        });
        break;
    }
  }
}
