/*
 * Explains one export size preset, chosen by the intent's int "type": 1 is CompressFormat.EMOJI, 2
 * is GZH and 3 is HD. The preset's size, bulk and frame texts fill three labels. Confirm returns
 * the same type with RESULT_OK, and the close icon finishes without setting a result. Any other
 * type leaves the labels as the layout defines them.
 */
package com.brivaza.gifmaker.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.bean.CompressFormat;

/**
 * 导出图片尺寸说明
 */
public class SizeIntroActivity extends BaseActivity implements View.OnClickListener {

    public ImageView closeButton;
    public TextView sizeIntroText;
    public TextView bulkIntroText;
    public TextView framesIntroText;
    public TextView confirmButton;

    public int type;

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
    public int getRootView() {
        return R.layout.activity_size_intro;
    }

    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        // Kept in a field so onClick can return it. For example, type 2 shows the GZH texts, and
        // confirming returns 2.
        type = intent.getIntExtra("type", 0);
        switch (type) {
            case 1:
                showIntro(CompressFormat.EMOJI);
                break;
            case 2:
                showIntro(CompressFormat.GZH);
                break;
            case 3:
                showIntro(CompressFormat.HD);
                break;
        }
    }

    @Override
    public void initView() {
        closeButton = findViewById(R.id.close_icon);
        sizeIntroText = findViewById(R.id.size_intro_text);
        bulkIntroText = findViewById(R.id.bulk_intro_text);
        framesIntroText = findViewById(R.id.frames_intro_text);
        confirmButton = findViewById(R.id.size_intro_confirm_button);

        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Copies the three explanation strings from the chosen CompressFormat constant into their
     * labels.
     */
    public void showIntro(CompressFormat format) {
        sizeIntroText.setText(format.getSizeIntro());
        bulkIntroText.setText(format.getBulkIntro());
        framesIntroText.setText(format.getFramesIntro());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_icon:
                finish();
                break;
            case R.id.size_intro_confirm_button:
                Intent intent = new Intent();
                // Sends the shown type back, so the caller knows which preset the user confirmed.
                intent.putExtra("type",type);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
