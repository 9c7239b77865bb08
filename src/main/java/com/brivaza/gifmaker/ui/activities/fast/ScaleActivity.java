/*
 * Resizes one image from the "data" extra. The user either picks a scale on a seek bar or, with
 * the size switch on, types an exact width and height, and the result goes with encoder settings
 * to the generation dialog. initData measures the image and hands its width and height both to an
 * OutputSizeController, which reports through ScaleSizeListener, and to a SizeInputController for
 * typed values. onClick takes the size from whichever mode the switch selects, rejects 20 pixels
 * or less on either side, and shows GifGenerateDialog with a ScaleResultListener. initView must
 * run before initData, which uses the views it finds.
 */
package com.brivaza.gifmaker.ui.activities.fast;

import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.device.AppUtils;
import app.listener.CallbackAdapter;
import app.listeners.CheckedChangeHandler;
import app.resize.AlgorithmPanel;
import app.resize.SizeInputController;
import app.util.FileUtils2;

import com.cs.encoder.base.QuantType;
import com.brivaza.adbase.feed.FeedAdWrapper;
import com.brivaza.adbase.feed.FeedDisplay;
import com.brivaza.adbase.feed.FeedReq;
import com.brivaza.adbase.feed.FeedVm;
import com.brivaza.base.utils.ImageUtils2;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.bean.AlgorithmParamBean;
import com.brivaza.gifmaker.dialogs.GifGenerateDialog;
import com.brivaza.gifmaker.gif.bean.FastParamBean;
import com.brivaza.gifmaker.gif.bean.ParamsBean;
import com.brivaza.gifmaker.views.OutputSizeController;
import com.brivaza.gifmaker.views.ThresholdSeekBar;

import app.gifmaker.presenter.UserInfoHolder;

import java.util.ArrayList;

import actions.ActionParams;

import com.bumptech.glide.Glide;

import ui.listener.LiveDataObserver;
import ui.listener.ScaleResultListener;
import ui.listener.ScaleSizeListener;

public class ScaleActivity extends BaseActivity implements View.OnClickListener {
    public ImageView previewImage;
    public String filePath;
    public boolean darkMode;
    public RelativeLayout optionsLayout;
    public SizeInputController scaleCalculator;
    public LinearLayout sizeContainer;
    public Switch sizeSwitch;
    public OutputSizeController scaleView;
    public ThresholdSeekBar thresholdSeekBar;
    /**
     * These give the output size when the switch is off. As int fields they start at 0, so they
     * must be assigned before confirm, or the size check in onClick rejects the request.
     */
    public int sourceWidth, sourceHeight;
    public TextView infoText;
    public FrameLayout adContainer;
    public AlgorithmParamBean algorithmParam = new AlgorithmParamBean();
    public TextView confirmButton;
    public static final int DEFAULT_VALUE = 0;

    public FeedVm feedVm;

    @Override
    public int getRootView() {
        return R.layout.activity_scale;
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
        // Set from AppUtils.isVipOrTrial() each time data is initialized.
        darkMode = AppUtils.isVipOrTrial();

        filePath = getIntent().getStringExtra("data");
        if (filePath == null) {
            finish();
            return;
        }
        Glide.with(this).load(filePath).into(previewImage);
        // Switch changes are handled by CheckedChangeHandler, which is given this activity.
        sizeSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this));

        Size size = ImageUtils2.getImageSize(this, filePath);
        int width = size.getWidth();
        int height = size.getHeight();
        // Both size helpers start from the source image's measured width and height.
        scaleView = new OutputSizeController(width, height, thresholdSeekBar, this);
        // The callback is assigned first, so it is in place by the time configure() runs.
        scaleView.callback = new ScaleSizeListener(ScaleActivity.this);
        scaleView.configure();
        scaleCalculator = new SizeInputController(this, width, height);
        scaleCalculator.initValues();

        AlgorithmPanel arithmeticView = new AlgorithmPanel(this);
        arithmeticView.listener = new CallbackAdapter(this);
        arithmeticView.refreshState();
        feedVm = new ViewModelProvider(this).get(FeedVm.class);
        // Named adWidth to keep it apart from the image width above. It is the screen width less
        // FileUtils2.dpToPx(10), with 0.66 of it as the height.
        float adWidth = FileUtils2.getScreenWidth() - FileUtils2.dpToPx(10);
        ((FeedAdWrapper) feedVm.load(this, new FeedReq("YOUR_FEED_AD_ID", adWidth, 0.66F * adWidth))).display(this, new FeedDisplay(this, adContainer));
    }

    @Override
    public void initView() {
        // Observed with this activity as lifecycle owner, so LiveDataObserver gets updates only
        // while the activity is active and is removed when the activity is destroyed.
        UserInfoHolder.userLiveData.observe(this, new LiveDataObserver(this));
        mTvTitle.setText("缩放");
        previewImage = findViewById(R.id.scale_preview_image);
        infoText = findViewById(R.id.info_text);
        adContainer = findViewById(R.id.scale_ad_container);
        confirmButton = findViewById(R.id.scale_confirm_button);
        thresholdSeekBar = findViewById(R.id.scale_percent);
        sizeSwitch = findViewById(R.id.size_switch);
        sizeContainer = findViewById(R.id.size_container);
        optionsLayout = findViewById(R.id.options_layout);
        mImgReturn.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_head_return:
                finish();
                break;
            case R.id.scale_confirm_button:
                ActionParams action = new ActionParams();
                Size size;
                if (sizeSwitch.isChecked()) {
                    // If the switch is on but there is no calculator yet, the tap is ignored
                    // without any message.
                    if (scaleCalculator == null) {
                        return;
                    }
                    int inputWidth = scaleCalculator.getWidthValue();
                    int inputHeight = scaleCalculator.getHeightValue();

                    size = new Size(inputWidth, inputHeight);
                } else {
                    size = new Size(sourceWidth, sourceHeight);
                }
                // Both sides must be more than 20 pixels. A size of 21 by 300 passes, while 320 by
                // 20 shows the toast and opens no dialog.
                if (size.getWidth() <= 20 || size.getHeight() <= 20) {
                    AppUtils.showToast("尺寸过小");
                    return;
                }
                action.size = size;
                AlgorithmParamBean paramBean = this.algorithmParam;
                // algorithmParam is created on declaration. The quantizer is fixed to HISTOGRAM
                // whatever the bean holds.
                if (paramBean != null) {
                    action.ditherOption = paramBean.getDitherOption();
                    action.quality = paramBean.getQuality();
                    action.diff = paramBean.isDiff();
                    action.palette = paramBean.isPalette();
                    action.quantType = QuantType.HISTOGRAM;
                }

                ArrayList<String> list = new ArrayList<>();
                list.add(filePath);
                ParamsBean params = new FastParamBean(action, list);
                params.setType(5);

                GifGenerateDialog dialog = new GifGenerateDialog();

                dialog.params = params;
                dialog.listener = new ScaleResultListener(ScaleActivity.this);
                dialog.show(getSupportFragmentManager(), "gif_generate");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
