/*
 * Collects compression settings for one GIF and passes them to a generation dialog. initData loads
 * the "data" path into a GifDrawable, builds a SizeSeekController on the size bar and a
 * SizeInputController capped by a format chosen from the "type" extra, selects every frame, and
 * configures the quality bar for VIP or non-VIP use. Listener objects receive this activity and so
 * can update its public fields. The generate click reads those fields and the widget states into
 * an ActionParams, wraps it with the path and frame list in a CompressParamsBean, and shows a
 * GifGenerateDialog. The decoded GIF is recycled in onDestroy.
 */
package com.brivaza.gifmaker.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.resize.SizeInputController;
import app.resize.SizeSeekController;
import app.gif.GifSettings;
import app.device.AppUtils;
import app.gif.GifUtils;
import app.listeners.ActivityObserver;
import app.listeners.CompressToggleListener;
import app.listeners.GifCompressCheckListener;
import app.listeners.GifCompressIntroListener;
import app.listeners.GifCompressResultListener;
import app.listeners.GifCompressScaleListener;
import app.listeners.GifCompressSizeListener;
import app.listeners.GifCompressSpeedListener;
import app.listeners.GifCompressUncheckListener;
import app.listeners.GifCompressVipClickListener;

import com.cs.encoder.base.DitherOption;
import com.cs.encoder.base.QuantType;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.bean.CompressFormat;
import com.brivaza.gifmaker.dialogs.GifGenerateDialog;
import com.brivaza.gifmaker.dialogs.ParamsIntroDialog;
import com.brivaza.gifmaker.gif.bean.CompressParamsBean;

import actions.ActionParams;

import app.gifmaker.presenter.UserInfoHolder;

import pl.droidsonroids.gif.GifDrawable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GifCompressActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleText;
    public ImageView backView;
    public LinearLayout splitLayout;

    public TextView generateButton;
    public TextView qualityInfoText;
    public SeekBar qualitySeekBar;

    public SeekBar sizeSeekBar;
    /**
     * Built from the original dimensions and mode; its listener reports size changes back to this
     * activity.
     */
    public SizeSeekController previewEncoder;
    public SizeInputController sizeHelper;
    /**
     * Intrinsic size of the loaded GIF; it seeds both size controllers.
     */
    public int originalWidth;
    public int originalHeight;
    /**
     * These are the target size used when the original-size switch is unchecked; this class never
     * assigns them itself.
     */
    public int customWidth;
    public int customHeight;

    public TextView sizeText;
    public RelativeLayout mainOptionLayout;
    public ImageView vipIcon;
    public LinearLayout vipPanel;

    public Switch sizeSwitch;
    public Switch optimizeSwitch;
    public RadioGroup ditherGroup;
    public TextView paletteInfoText;
    public TextView diffInfoText;
    public TextView ditherInfoText;

    public Switch originalSizeSwitch;
    public LinearLayout sizeLayout;
    public RelativeLayout paletteLayout;

    public String rawPath;
    public String filePath;
    public int mode;

    /**
     * VIP state captured at startup. Later decisions read vipIcon's selected state instead.
     */
    public boolean isVip;
    /**
     * Zero-based frame indices to encode. initData fills this with every frame, and the frame
     * picker's result replaces it.
     */
    public List<Integer> selectedIndexes = new ArrayList<>();
    /**
     * Starts at 0; initQualityBar sets it only on the VIP path.
     */
    public float qualityValue;
    /**
     * A value equal to DEFAULT_VALUE (0) is not passed on, so ActionParams keeps its own color
     * count.
     */
    public int colorCount = 256;
    public GifDrawable gifInfo;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void initView() {
        titleText = findViewById(R.id.util_title);
        backView = findViewById(R.id.back_l);
        splitLayout = findViewById(R.id.separate_layout);
        generateButton = findViewById(R.id.generate_confirm_text);

        qualityInfoText = findViewById(R.id.quality_info_text);
        sizeSeekBar = findViewById(R.id.size_seekbar);
        qualitySeekBar = findViewById(R.id.speed_seekbar);
        LinearLayout seekLayout = findViewById(R.id.ll1);

        sizeText = findViewById(R.id.richtext);
        mainOptionLayout = findViewById(R.id.main_option_layout);
        vipIcon = findViewById(R.id.vip_icon);
        vipPanel = findViewById(R.id.vip_panel);

        LinearLayout sizeSwitchLayout = findViewById(R.id.ll3);
        sizeSwitch = findViewById(R.id.switch_max);
        LinearLayout optimizeLayout = findViewById(R.id.ll2);
        optimizeSwitch = findViewById(R.id.switch_op);
        LinearLayout ditherLayout = findViewById(R.id.ll_speed_gif_compress);
        ditherGroup = findViewById(R.id.mixcolor_group);
        RadioButton defaultRadio = findViewById(R.id.shihao_rd);
        RadioButton ditherRadio = findViewById(R.id.shihaoge_rd);
        RadioButton noneRadio = findViewById(R.id.meishihao_rd);
        paletteInfoText = findViewById(R.id.ciliang_richtext);
        diffInfoText = findViewById(R.id.debug);
        ditherInfoText = findViewById(R.id.chahezhi_richtext);

        originalSizeSwitch = findViewById(R.id.compress_original_size_btn);
        sizeLayout = findViewById(R.id.size_relative);
        paletteLayout = findViewById(R.id.ciliangh_relative);

        originalSizeSwitch = findViewById(R.id.compress_original_size_btn);
        sizeLayout = findViewById(R.id.size_relative);
        paletteLayout = findViewById(R.id.ciliangh_relative);

        ditherInfoText.setOnClickListener(this);
        backView.setOnClickListener(this);
        splitLayout.setOnClickListener(this);
        generateButton.setOnClickListener(this);
        qualityInfoText.setOnClickListener(this);

        paletteInfoText.setOnClickListener(this);
        diffInfoText.setOnClickListener(this);
        // The observer is bound to this activity's lifecycle, so login or user changes reach
        // ActivityObserver only while the activity is active.
        UserInfoHolder.userLiveData.observe(this, new ActivityObserver(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isVip = AppUtils.isVipOrTrial();

        Intent i = getIntent();
        rawPath = i.getStringExtra("data");
        // Without a path there is nothing to compress; the return stops all setup below.
        if (rawPath != null) {
            filePath = rawPath;
        } else {
            finish();
            return;
        }
        mode = i.getIntExtra("type", 0);
        // A read failure is only logged here; the null check below then reports the file as
        // damaged and closes the activity.
        try {
            gifInfo = app.deviceid.AppUtils.createGifDrawable(this, filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (gifInfo == null) {
            Toast.makeText(mActivity, "文件已损坏", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        mainOptionLayout.setOnClickListener(new GifCompressVipClickListener(this));
        sizeText.setOnClickListener(new GifCompressIntroListener(this));

        // For VIP or trial users, this selects the VIP icon and already runs initQualityBar, which
        // runs again further down with the same values.
        initVipState();

        GifDrawable gifDrawable = gifInfo;
        originalSizeSwitch.setOnCheckedChangeListener(new CompressToggleListener(this));
        originalWidth = gifDrawable.getIntrinsicWidth();
        originalHeight = gifDrawable.getIntrinsicHeight();

        previewEncoder = new SizeSeekController(originalWidth, originalHeight, mode, sizeSeekBar);
        // The size listener is assigned before setupSeekBar is called.
        previewEncoder.listener = new GifCompressSizeListener(this);
        previewEncoder.setupSeekBar();

        sizeHelper = new SizeInputController(this, originalWidth, originalHeight);

        CompressFormat compressStandard;
        // Mode 1 maps to EMOJI, 2 to GZH and 3 to HD; 0 (the extra's default) and any other value
        // map to FREEDOM. The format is assigned before initValues runs.
        switch (mode) {
            case 1:
                compressStandard = CompressFormat.EMOJI;
                break;
            case 2:
                compressStandard = CompressFormat.GZH;
                break;
            case 3:
                compressStandard = CompressFormat.HD;
                break;
            default:
                compressStandard = CompressFormat.FREEDOM;
                break;
        }
        sizeHelper.maxFormat = compressStandard;
        sizeHelper.initValues();

        int count = gifInfo.getNumberOfFrames();
        // Selects every frame by default; a 12-frame GIF gives indices 0 through 11.
        for (int i1 = 0; i1 < count; i1++) {
            selectedIndexes.add(new Integer(i1));
        }
        initQualityBar();

        optimizeSwitch.setOnCheckedChangeListener(new GifCompressCheckListener(this));
        sizeSwitch.setOnCheckedChangeListener(new GifCompressUncheckListener(this));
    }

    /**
     * The branch depends on vipIcon's selected state, which initVipState sets. Without VIP, the
     * color count comes from the defaults, the bar starts at 100, and the factor is colors per
     * percent (256 colors give 2.56). With VIP, the bar shows the default quality as a percentage
     * (0.8 gives 80, truncated) and a different listener is used.
     */
    public final void initQualityBar() {
        if (!vipIcon.isSelected()) {
            int count = GifSettings.defaults.maxColors;
            colorCount = count;
            qualitySeekBar.setProgress(100);
            float factor = (float) count / 100;
            qualitySeekBar.setOnSeekBarChangeListener(new GifCompressScaleListener(this, factor));
        } else {
            qualityValue = GifSettings.defaults.quality;
            qualitySeekBar.setProgress((int) (qualityValue * 100));
            qualitySeekBar.setOnSeekBarChangeListener(new GifCompressSpeedListener(this));
        }
    }

    /**
     * Only switches VIP mode on; it never deselects the icon or hides the panel.
     */
    public final void initVipState() {
        if (AppUtils.isVipOrTrial()) {
            vipIcon.setSelected(true);
            vipPanel.setVisibility(View.VISIBLE);

            initQualityBar();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The frame picker is launched with 0x2766, which equals 10086, so its result lands here.
        // The chosen indices arrive in the "indexs" extra and replace the current selection.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            ArrayList<Integer> indexes =
                    (ArrayList<Integer>) data.getSerializableExtra("indexs");
            selectedIndexes.clear();
            selectedIndexes.addAll(indexes);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_l:
                finish();
                break;
            case R.id.separate_layout:
                // Opens the frame picker for this file in mode 1, expecting a result.
                Intent i = new Intent(mActivity, SeperateActivity.class);
                i.putExtra("path", filePath);
                i.putExtra("mode", 1);
                startActivityForResult(i, 0x2766);
                break;
            case R.id.quality_info_text:
                showParamsIntro(ParamsIntroDialog.ParamsIntro.QUALITY);
                break;
            case R.id.chahezhi_richtext:
                showParamsIntro(ParamsIntroDialog.ParamsIntro.DITHER);
                break;
            case R.id.ciliang_richtext:
                showParamsIntro(ParamsIntroDialog.ParamsIntro.PALETTE);
                break;
            case R.id.debug:
                showParamsIntro(ParamsIntroDialog.ParamsIntro.DIFF);
                break;
            case R.id.generate_confirm_text:
                // Encoding needs at least one frame.
                if (selectedIndexes.size() == 0) {
                    Toast.makeText(mActivity, "帧数异常", Toast.LENGTH_SHORT).show();
                    return;
                }
                ActionParams actionParams = new ActionParams();
                int width;
                int height;
                // With the switch checked, the size comes from the input controller; otherwise the
                // custom fields are used.
                if (originalSizeSwitch.isChecked()) {
                    if (sizeHelper == null) {
                        AppUtils.showToast("尺寸异常");
                        return;
                    }
                    width = sizeHelper.getWidthValue();
                    height = sizeHelper.getHeightValue();
                } else {
                    width = customWidth;
                    height = customHeight;
                }
                // Both sides must exceed 20 pixels; for example, 20×100 is rejected.
                if (width <= 20 || height <= 20) {
                    AppUtils.showToast("尺寸过小");
                    return;
                }
                actionParams.width = width;
                actionParams.height = height;
                if (colorCount != DEFAULT_VALUE) {
                    actionParams.colorCount = colorCount;
                }
                boolean optimize = optimizeSwitch.isChecked();
                boolean backForeground = sizeSwitch.isChecked();
                // VIP mode selects histogram quantization; otherwise NEU is used.
                if (vipIcon.isSelected()) {
                    actionParams.quantType = QuantType.HISTOGRAM;
                } else {
                    actionParams.quantType = QuantType.NEU;
                }
                actionParams.quality = qualityValue;
                actionParams.optimize = optimize;
                actionParams.backForeground = backForeground;

                // If no dither button is checked, the ID is -1 and ditherOption keeps its
                // ActionParams default.
                switch (ditherGroup.getCheckedRadioButtonId()) {
                    case R.id.shihao_rd:
                        actionParams.ditherOption = DitherOption.AUTO;
                        break;
                    case R.id.shihaoge_rd:
                        actionParams.ditherOption = DitherOption.DITHER;
                        break;
                    case R.id.meishihao_rd:
                        actionParams.ditherOption = DitherOption.NONE;
                        break;
                }

                CompressParamsBean paramsBean =
                        new CompressParamsBean(actionParams, filePath, selectedIndexes);
                GifGenerateDialog dialog = new GifGenerateDialog();
                dialog.params = paramsBean;
                // The result listener gets both the activity and the dialog, so it can act on
                // either when generation ends.
                dialog.listener = new GifCompressResultListener(this, dialog);
                dialog.show(getSupportFragmentManager(), "process");
                break;
        }
    }

    public void showParamsIntro(ParamsIntroDialog.ParamsIntro intro) {
        ParamsIntroDialog dialog = new ParamsIntroDialog();
        dialog.setData(intro);
        dialog.safeShow(getSupportFragmentManager(), "paramsIntroDialog");
    }

    @Override
    public boolean isNeedImmersive() {
        return false;
    }

    @Override
    public boolean isNeedStatubar() {
        return false;
    }

    @Override
    public boolean isNeedDarkState() {
        return true;
    }

    @Override
    public int getRootView() {
        return R.layout.activity_gif_compress;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the decoded GIF's resources when the screen closes.
        GifUtils.recycleGif(gifInfo);
    }
}
