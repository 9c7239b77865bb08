/*
 * Lets the user choose a rotation of 0, 90, 180 or 270 degrees for one image from the "data"
 * extra, previewing each choice. The chosen angle goes with encoder settings to the generation
 * dialog. Both initData and the radio group's listener go through applyRotation, which reloads the
 * file through Glide with a RotateTransformation. onClick reads the checked button again instead
 * of keeping the angle in a field, builds a RotateFilter and shows GifGenerateDialog with a
 * RotateResultListener. initData relies on initView having found the views first.
 */
package com.brivaza.gifmaker.ui.activities.fast;

import app.support.RotateTransformation;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import com.bumptech.glide.request.RequestOptions;

import actions.ActionParams;

import com.bumptech.glide.Glide;

import ui.listener.RotateParamListener;
import ui.listener.RotateResultListener;

import app.filter.RotateFilter;

public class RotateActivity extends BaseActivity implements View.OnClickListener {

    public String filePath;
    public ImageView previewImage;
    public FrameLayout adContainer;
    public AlgorithmParamBean algorithmParam = new AlgorithmParamBean();
    public RadioGroup rotateGroup;
    public TextView confirmButton;
    public static final int DEFAULT_VALUE = 0;

    public FeedVm feedVm;

    @Override
    public int getRootView() {
        return R.layout.activity_rotate;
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
        // Shows the image unrotated at first. A null path has already ended setup above.
        applyRotation(0);
        AlgorithmPanel arithmeticView = new AlgorithmPanel(this);
        arithmeticView.listener = new RotateParamListener(this);
        arithmeticView.refreshState();
        feedVm = new ViewModelProvider(this).get(FeedVm.class);
        float width = FileUtils2.getScreenWidth() - FileUtils2.dpToPx(10);
        ((FeedAdWrapper) feedVm.load(this, new FeedReq("YOUR_FEED_AD_ID", width, 0.66F * width))).display(this, new FeedDisplay(this, adContainer));
    }

    @Override
    public void initView() {
        mTvTitle.setText("旋转");
        previewImage = findViewById(R.id.rotate_preview_image);
        rotateGroup = findViewById(R.id.rotate_group);
        RadioButton counterButton = findViewById(R.id.r90_button);
        RadioButton mirrorButton = findViewById(R.id.r180_button);
        RadioButton rclockButton = findViewById(R.id.r270_button);
        RadioButton r0Button = findViewById(R.id.r0_button);
        adContainer = findViewById(R.id.rotate_ad_container);
        confirmButton = findViewById(R.id.rotate_confirm_button);
        mImgReturn.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Each change reloads the preview at the new angle. An id outside the four buttons matches
        // no case and leaves the preview as it is.
        rotateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.r0_button:
                        applyRotation(0);
                        break;
                    case R.id.r90_button:
                        applyRotation(90);
                        break;
                    case R.id.r180_button:
                        applyRotation(180);
                        break;
                    case R.id.r270_button:
                        applyRotation(270);
                        break;
                }
            }
        });
    }

    /**
     * The argument is an angle in degrees, since the callers pass 0, 90, 180 or 270. Loading into
     * the same ImageView replaces the earlier Glide request for that view, so quick changes end
     * with the last angle picked.
     */
    public final void applyRotation(int newTransformationProfileType) {
        RotateTransformation transformation = new RotateTransformation(newTransformationProfileType);
        RequestOptions options = new RequestOptions().transform(transformation);
        Glide.with(this).load(filePath).apply(options).into(previewImage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_head_return:
                finish();
                break;
            case R.id.rotate_confirm_button:
                ActionParams action = new ActionParams();
                int angle = 0;
                // Read from the group at tap time. If no button is checked, the id is -1, no case
                // matches and angle stays 0.
                switch (rotateGroup.getCheckedRadioButtonId()) {
                    case R.id.r0_button:
                        angle = 0;
                        break;
                    case R.id.r90_button:
                        angle = 90;
                        break;
                    case R.id.r180_button:
                        angle = 180;
                        break;
                    case R.id.r270_button:
                        angle = 270;
                        break;
                }

                RotateFilter filter = new RotateFilter(angle);

                ArrayList<RotateFilter> filters = new ArrayList<>();
                filters.add(filter);

                // Stored on the action's filter set. An angle of 0 is still sent as a filter.
                action.getFilters().rotateFilter = filter;
                AlgorithmParamBean paramBean = this.algorithmParam;
                // algorithmParam is created on declaration, so this normally runs. HISTOGRAM is
                // used for every request from this screen, whatever the bean says.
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
                params.setType(6);

                GifGenerateDialog dialog = new GifGenerateDialog();

                dialog.params = params;
                dialog.listener = new RotateResultListener(RotateActivity.this);
                dialog.show(getSupportFragmentManager(), "gif_generate");
                break;
        }
    }
}
