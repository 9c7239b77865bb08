/*
 * Previews one image from the "data" extra and, on confirm, asks the generation dialog for a
 * reversed output with the current encoder settings. initData loads the preview with Glide,
 * connects the algorithm panel to ReverseParamListener and requests a feed ad. It depends on the
 * views that initView finds. onClick sets the reverse flag, copies the encoder choices only when
 * algorithmParam is present, and shows GifGenerateDialog with a ReverseResultListener.
 */
package com.brivaza.gifmaker.ui.activities.fast;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.resize.AlgorithmPanel;
import app.util.FileUtils2;

import com.cs.encoder.base.QuantType;
import com.brivaza.adbase.feed.FeedAdWrapper;
import com.brivaza.adbase.feed.FeedDisplay;
import com.brivaza.adbase.feed.FeedReq;
import com.brivaza.adbase.feed.FeedVm;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.bean.AlgorithmParamBean;
import com.brivaza.gifmaker.dialogs.GifGenerateDialog;
import com.brivaza.gifmaker.gif.bean.FastParamBean;
import com.brivaza.gifmaker.gif.bean.ParamsBean;

import java.util.ArrayList;

import actions.ActionParams;

import com.bumptech.glide.Glide;

import ui.listener.ReverseParamListener;
import ui.listener.ReverseResultListener;

public class ReverseActivity extends BaseActivity implements View.OnClickListener {

    public String filePath;
    public ImageView previewImage;
    public FrameLayout adContainer;
    /**
     * Unlike the sibling screens, this field has no initializer, so it is null until something
     * assigns it. Until then, onClick leaves ActionParams' encoder fields at their defaults.
     */
    public AlgorithmParamBean algorithmParam;
    public TextView confirmButton;
    public static final int DEFAULT_VALUE = 0;

    public FeedVm feedVm;

    @Override
    public int getRootView() {
        return R.layout.activity_reverse;
    }

    @Override
    public boolean isNeedTitle() {
        return true;
    }

    @Override
    public boolean isNeedDarkState() {
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        filePath = getIntent().getStringExtra("data");
        if (filePath == null) {
            finish();
            return;
        }
        Glide.with(this).load(filePath).into(previewImage);
        AlgorithmPanel arithmeticView = new AlgorithmPanel(this);
        arithmeticView.listener = new ReverseParamListener(this);
        arithmeticView.refreshState();
        feedVm = new ViewModelProvider(this).get(FeedVm.class);
        // This screen takes the ad width from FileUtils2: screen width minus
        // FileUtils2.dpToPx(10), with a height of 0.66 of it. For example, a width of 1050 gives a
        // height of 693.
        float width = FileUtils2.getScreenWidth() - FileUtils2.dpToPx(10);
        ((FeedAdWrapper) feedVm.load(this, new FeedReq("YOUR_FEED_AD_ID", width, 0.66F * width))).display(this, new FeedDisplay(this, adContainer));
    }

    @Override
    public void initView() {
        mTvTitle.setText("倒放");
        previewImage = findViewById(R.id.reverse_preview_image);
        adContainer = findViewById(R.id.reverse_ad_container);
        confirmButton = findViewById(R.id.reverse_confirm_button);
        mImgReturn.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_head_return:
                finish();
                break;
            case R.id.reverse_confirm_button:
                ActionParams action = new ActionParams();
                // The only setting specific to this operation. No filter is added to the action.
                action.reverse = true;
                AlgorithmParamBean paramBean = this.algorithmParam;
                // Null whenever algorithmParam was never set. So the dither, quality, diff,
                // palette and quantizer values are copied only when a bean exists.
                if (paramBean != null) {
                    action.ditherOption = paramBean.getDitherOption();
                    action.quality = paramBean.getQuality();
                    action.diff = paramBean.isDiff();
                    action.palette = paramBean.isPalette();
                    action.quantType = QuantType.HISTOGRAM;
                }

                // A one-element input list holding the previewed file.
                ArrayList<String> list = new ArrayList<>();
                list.add(filePath);

                ParamsBean params = new FastParamBean(action, list);
                params.setType(4);

                GifGenerateDialog dialog = new GifGenerateDialog();

                dialog.params = params;
                dialog.listener = new ReverseResultListener(ReverseActivity.this);
                dialog.show(getSupportFragmentManager(), "gif_generate");
                break;
        }
    }
}
