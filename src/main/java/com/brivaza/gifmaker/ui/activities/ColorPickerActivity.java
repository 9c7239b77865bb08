/*
 * Lets the user pick a color from an image whose path arrives in the "path" extra. The pick view
 * reports each color to a listener, which shows it as a #-prefixed hex string and as the preview
 * background. The copy button puts that hex, without the #, on the clipboard. Confirm returns the
 * pick view's current color as the "color" extra with RESULT_OK. Both bitmaps held by the pick
 * view are recycled on destroy.
 */
package com.brivaza.gifmaker.ui.activities;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.media.MediaUtils;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.views.PickColorView;
import com.valdano.library.views.ColorView;

public class ColorPickerActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;
    public ColorView colorPreview;
    public TextView hexText;
    public TextView copyButton;
    public PickColorView pickView;
    public TextView confirmButton;

    @Override
    public boolean isNeedImmersive() {
        return false;
    }

    @Override
    public boolean isNeedDarkState() {
        return true;
    }

    @Override
    public boolean isNeedStatubar() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String path = getIntent().getStringExtra("path");
        // An empty or missing path closes the screen before any bitmap is decoded or any listener
        // is set.
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }
        final Bitmap bitmap = MediaUtils.decodeSampled(path, 1500);
        pickView.setColorChangeListener(new PickColorView.OnColorChangeListener() {
            @Override
            public void onColorChanged(int color, boolean isActionUp) {
                // toHexString gives ARGB digits: 0xFFFF8800 gives ffff8800, and cutting the first
                // two alpha digits leaves ff8800. A value with leading zero digits comes out
                // shorter and is shown as is, so 0x00123456 gives 123456.
                String hex = Integer.toHexString(color);
                if (hex.length() == 8) {
                    hex = hex.substring(2);
                }
                hexText.setText("#" + hex);
                colorPreview.setBackgroundColor(color);
            }
        });
        pickView.setBitmap(bitmap);
    }

    @Override
    public void initView() {
        backButton = (ImageView) findViewById(R.id.img_back);
        colorPreview = (ColorView) findViewById(R.id.colorPreview);
        hexText = (TextView) findViewById(R.id.hexText);
        copyButton = (TextView) findViewById(R.id.copyButton);
        pickView = (PickColorView) findViewById(R.id.pickView);
        confirmButton = (TextView) findViewById(R.id.confirmButton);

        backButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public int getRootView() {
        return R.layout.activity_colorpicker;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back :
                finish();
                break;
            case  R.id.copyButton :
                // Drops the leading # that the listener writes, so the clipboard gets text such as
                // ff8800.
                String color = hexText.getText().toString().substring(1);
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setPrimaryClip(ClipData.newPlainText("color", color));

                Toast.makeText(mActivity, "已经复制至剪切板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.confirmButton : {
                int current = pickView.getCurrentColor();
                // The launching intent, still holding its path extra, is returned with the color
                // added.
                Intent intent = getIntent();
                intent.putExtra("color", current);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycling happens after super.onDestroy; the null check covers a destroy before initView
        // assigned the view.
        if (pickView != null) {
            MediaUtils.recycleBitmap(pickView.frameBitmap);
            MediaUtils.recycleBitmap(pickView.bitmap);
        }
    }
}
