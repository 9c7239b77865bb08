/*
 * Drives the text border page, where a switch turns the border on or off, a colour row and two
 * colour buttons choose its colour, and a seek bar sets its width. The switch and both colour
 * buttons write into the shared TextSticker and ask its listener to redraw. Colour-row taps and
 * width changes are handed to TextBorderColorListener and TextBorderSeekListener, both built with
 * this fragment. onResume calls loadOptionBean so the switch, colour dot, bar and width label show
 * the bean's current values, and a successful result with request code 110 also sets the colour.
 */
package com.brivaza.gifmaker.ui.fragments.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ActivityCallback;
import app.textedit.TextBorderColorListener;
import app.textedit.TextBorderSeekListener;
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
 * 文字描边设置
 */
public class TextBorderFragment extends BaseTextFragment implements View.OnClickListener {

  /**
   * Zero: the first CommonDecoration argument and the colour used when a result intent has no
   * "color" extra.
   */
  public static final int DEFAULT_VALUE = 0;

  public SwitchCompat borderSwitch;
  public CircleColorView borderColorView;
  public TextView absorberButton;
  public AppCompatImageView colorPickerButton;
  public RecyclerView colorRecyclerView;
  public ColorListAdapter colorAdapter;
  public RangeSeekBar borderWidthSeekBar;
  public TextView progressText;

  @Override
  public int getRootView() {
    return R.layout.fragment_text_border;
  }

  @Override
  public boolean isNeedLazyLoad() {
    return true;
  }

  /**
   * Builds the horizontal colour row, then hands the row's taps and the width bar's changes to
   * listeners constructed with this fragment.
   */
  @Override
  public void initData() {
    /////////////////////颜色选择////////////////////
    // 列表初始化
    colorRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    colorAdapter = new ColorListAdapter(mActivity);
    colorRecyclerView.setAdapter(colorAdapter);
    colorRecyclerView.addItemDecoration(new CommonDecoration(DEFAULT_VALUE, 10));
    // 色卡点击
    colorAdapter.listener = new TextBorderColorListener(this);


    /////////////////////描边宽度////////////////////

    borderWidthSeekBar.setOnRangeChangedListener(new TextBorderSeekListener(this));
  }

  /**
   * Looks up the views and attaches the switch and colour-button handlers; values that depend on
   * the bean are filled in by loadOptionBean on resume.
   */
  @Override
  public void initView(View view) {
    borderSwitch = view.findViewById(R.id.fragment_text_border_switch_compat);
    LinearLayout colorDetailLayout = view.findViewById(R.id.fragment_text_border_color_detail_linear_layout);
    borderColorView = view.findViewById(R.id.fragment_text_border_color_bar_circle_color);
    colorRecyclerView = view.findViewById(R.id.fragment_text_border_color_recycler_view);
    LinearLayout progressLinearLayout = view.findViewById(R.id.fragment_text_border_progress_linear_layout);
    borderWidthSeekBar = view.findViewById(R.id.fragment_text_border_progress_seek_bar);
    progressText = view.findViewById(R.id.fragment_text_border_progress_text);
    absorberButton = view.findViewById(R.id.fragment_text_border_color_bar_absorb_text);
    colorPickerButton = view.findViewById(R.id.fragment_text_border_color_bar_color_picker_text);

    // 监听开关
    borderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With no bean there is nothing to store the state in, so the change is dropped.
        if (null == textStickerOptionBean) {
          return;
        }
        // Both branches store the checked state in enableBorder and redraw; setChecked from
        // loadOptionBean also lands here when it changes the state, writing back the same value
        // and redrawing.
        if (isChecked) {
          textStickerOptionBean.enableBorder = true;
          TextSticker.Callback2 callback = textStickerOptionBean.listener;
          if (null != callback) {
            ((TextRefreshListener) callback).redrawText();
          }
        } else {
          textStickerOptionBean.enableBorder = false;
          TextSticker.Callback2 callback = textStickerOptionBean.listener;
          if (null != callback) {
            ((TextRefreshListener) callback).redrawText();
          }
        }
      }
    });

    // 颜色选择
    absorberButton.setOnClickListener(this);
    colorPickerButton.setOnClickListener(this);
  }

  /**
   * Refreshes the controls from the bean each time the page resumes, so edits made to the bean
   * while the page was hidden show up.
   */
  @Override
  public void onResume() {
    super.onResume();
    loadOptionBean();
  }

  /**
   * Creates a default TextSticker when none was set, so the click handlers can write to it without
   * null checks, then mirrors its width into the bar and label, its colour into the dot and its
   * enable flag into the switch.
   */
  @Override
  public void loadOptionBean() {
    if (null == textStickerOptionBean) {
      textStickerOptionBean = new TextSticker();
    }

    borderWidthSeekBar.setProgress(textStickerOptionBean.borderWidth);
    borderColorView.setCustomColor(textStickerOptionBean.borderColor);
    progressText.setText(textStickerOptionBean.borderWidth + "");
    borderSwitch.setChecked(textStickerOptionBean.enableBorder);
  }

  /**
   * Only a successful result with request code 110 is applied: its "color" extra, or 0 when
   * absent, goes to the dot and through setBorderColor into the bean.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
      int color = data.getIntExtra("color", DEFAULT_VALUE);
      borderColorView.setCustomColor(color);
      textStickerOptionBean.setBorderColor(color);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.fragment_text_border_color_bar_absorb_text:
        // 颜色选择器
        ColorPickerDialog dialog = new ColorPickerDialog();
        // Choosing the absorber starts a gallery pick whose result goes to an ActivityCallback
        // built with this fragment, and closes the dialog.
        dialog.setAbsorberCallback(new ColorPickerDialog.AbsorberCallback() {
          @Override
          public void call() {
            MediaPicker.selectImage(getChildFragmentManager(), MediaPicker.Option.gallery(), new ActivityCallback(TextBorderFragment.this));
            dialog.dismiss();
          }
        });
        // Each colour the dialog reports updates the dot, the bean's borderColor and the drawn
        // text.
        dialog.setColorPickerCallback(1, new ColorPickerDialog.ColorPickerCallback() {
          @Override
          public void onColorSelected(int mode, int color) {
            borderColorView.setCustomColor(color);
            textStickerOptionBean.borderColor = color;
            TextSticker.Callback2 callback = textStickerOptionBean.listener;
            if (null != callback) {
              ((TextRefreshListener) callback).redrawText();
            }
          }
        });

        dialog.safeShow(getChildFragmentManager(), "color_pick");
        break;
      // getActivity() is cast to MainActivity, so this page must be hosted there; the picked
      // colour is applied the same way as a dialog choice.
      case R.id.fragment_text_border_color_bar_color_picker_text:
        ((MainActivity) getActivity()).pickColor(new ColorPickerFragment.ColorPickedListener() {
          @Override
          public void onColorPicked(int color) {
            borderColorView.setCustomColor(color);
            textStickerOptionBean.borderColor = color;
            TextSticker.Callback2 callback2 = textStickerOptionBean.listener;
            if (null != callback2) {
              ((TextRefreshListener) callback2).redrawText();
            }
          }
        });
        break;
    }
  }
}
