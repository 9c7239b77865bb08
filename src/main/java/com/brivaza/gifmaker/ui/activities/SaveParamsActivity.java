/*
 * Collects GIF output settings for one stored task and, when the generate button is tapped, writes
 * them into a shared ActionParams and opens a generation dialog. The settings cover size, frame
 * rate, palette quality or color count, flip, loop, optimisation, transparency, interlacing,
 * dither and decoder. The task and the ActionParams come from BaseApplication transfer slots, and
 * the screen closes at once if either is missing. initView binds the views and click handlers, and
 * initData then configures the controls and listeners, which receive this activity. onClick later
 * reads the public value fields and widget states to build a video or photo parameter bean.
 */
package com.brivaza.gifmaker.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gif.GifSettings;

import app.resize.SizeInputController;

import com.cs.decoder.videodecoder.DecoderType;
import com.cs.encoder.base.DitherOption;
import com.cs.encoder.base.QuantType;
import com.brivaza.adbase.feed.FeedAdWrapper;
import com.brivaza.adbase.feed.FeedDisplay;
import com.brivaza.adbase.feed.FeedReq;
import com.brivaza.adbase.feed.FeedVm;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.bean.VideoMsgBean;
import com.brivaza.gifmaker.dialogs.GifGenerateDialog;
import com.brivaza.gifmaker.dialogs.ParamsIntroDialog;
import com.brivaza.gifmaker.gif.bean.ParamsBean;
import com.brivaza.gifmaker.gif.bean.PhotoParamsBean;
import com.brivaza.gifmaker.gif.bean.VideoParamsBean;
import com.brivaza.gifmaker.store.StoreEnum;
import com.brivaza.gifmaker.ui.adapters.FpsAdapter;
import com.brivaza.gifmaker.utils.CommonDecoration;
import com.brivaza.gifmaker.utils.EditManager;
import com.brivaza.gifmaker.views.OutputSizeController;
import com.brivaza.gifmaker.views.ThresholdSeekBar;

import app.util.FileUtils2;

import app.device.AppUtils;

import app.store.PhotoStore;
import app.store.StoreItem;
import app.store.VideoStore;

import app.filter.FlipFilter;

import app.listener3.DispatchingClickListener;

import actions.ActionParams;
import options.GifOptions;

import app.gifmaker.presenter.UserInfoHolder;

import app.listeners.ActivityObserver;
import app.listeners.SaveParamsSeekListener;
import app.listeners.SaveParamsGenerateListener;
import app.listeners.SaveParamsUncheckListener;
import app.listeners.SaveParamsSpeedListener;
import app.listeners.SaveParamsScaleListener;
import app.listeners.SaveParamsCheckListener;
import app.listeners.SaveParamsVipClickListener;
import app.listeners.SaveParamsIntroListener;
import app.listeners.SaveParamsToggleListener;
import app.listeners.SaveParamsSizeListener;
import app.listeners.SaveParamsFpsListener;

public class SaveParamsActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    public ImageView backButton;
    /**
     * First toggle is the horizontal-flip control and second the vertical one. Their selected
     * state is flipped on each tap, and together they decide whether a FlipFilter is built.
     */
    public ImageView firstOptionToggle, secondOptionToggle;

    public FrameLayout adContainer;
    public LinearLayout extraLayout, histogramLayout, decoderLayout;
    public RelativeLayout sizeLayout;
    public TextView resetText;
    public TextView valueText;
    public ImageView histogramToggle;

    public SeekBar fpsSeekBar, qualitySeekBar;
    public ThresholdSeekBar thresholdSeekBar;
    public TextView generateButton;

    public Switch loopSwitch, optimizeSwitch, transparencySwitch, interlaceSwitch, customSizeSwitch;
    public RadioGroup ditherGroup;
    public RadioGroup decoderGroup;
    public TextView fpsIntroText, qualityIntroText, qualityIntroLabel, paletteIntroText;
    public RelativeLayout bottomLayout;
    public TextView diffIntroText, ditherIntroText, helpText;
    /**
     * fps控制
     */
    public RecyclerView fpsList;
    public FpsAdapter fpsAdapter;
    public TextView labelText;
    //任务携带参数
    public ActionParams actionParams;

    /**
     * Starts at 256 and is replaced by the GifSettings default whenever the non-histogram quality
     * mode is set up. It is copied into actionParams only when it is nonzero.
     */
    public int colorCount = 256;
    public boolean histogramEnabled;
    /**
     * Used in histogram mode, where the quality seek bar shows it as a percentage. It is written
     * to actionParams on every generate, whichever mode is active.
     */
    public float paletteQuality;
    public SizeInputController sizeHelper;
    public OutputSizeController previewController;
    /**
     * Initialised to 8 together with the fps seek bar's progress, so an untouched bar still yields
     * 8 fps.
     */
    public int fpsValue;
    /**
     * Output size used when the custom-size switch is off. Both values start at 0, and if they are
     * still at or below 20 when generate is tapped, generation stops with a "size too small"
     * toast.
     */
    public int customWidth, customHeight;
    /**
     * Read from the "outputWidth"/"outputHeight" intent extras, defaulting to 0, and used to seed
     * both size controllers.
     */
    public int outputWidth, outputHeight;
    /**
     * Its storeType decides the cast used on generate: VIDEO means a VideoStore, and every other
     * type is treated as a PhotoStore.
     */
    public StoreItem processTask;
    public FeedVm feedVm;

    @Override
    public int getRootView() {
        return R.layout.activity_save_params;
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
    public boolean isNeedImmersive() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If either value is null, the activity finishes and returns before any controls are
        // configured, so onClick never sees a null task or params from this path.
        actionParams = (ActionParams) BaseApplication.takeTransfer("key_action");
        processTask = (StoreItem) BaseApplication.takeTransfer("key_task");
        if (processTask == null || actionParams == null) {
            finish();
            return;
        }
        histogramEnabled = AppUtils.isVipOrTrial();
        sizeLayout.setOnClickListener(new SaveParamsVipClickListener(this));
        resetText.setOnClickListener(new SaveParamsIntroListener(this));

        // For VIP/trial users this already runs initQualitySeekBar. The later call repeats the
        // same branch, and since a SeekBar keeps only one change listener, the last one set is the
        // one in effect.
        initHistogramState();

        Intent intent = getIntent();
        outputWidth = intent.getIntExtra("outputWidth", 0);
        outputHeight = intent.getIntExtra("outputHeight", 0);

        customSizeSwitch.setOnCheckedChangeListener(new SaveParamsToggleListener(this));

        // The preview controller works on the threshold seek bar using the incoming output
        // dimensions, and reports through the SaveParamsSizeListener assigned before configure()
        // is called.
        previewController = new OutputSizeController(outputWidth, outputHeight, thresholdSeekBar, this);
        previewController.callback = new SaveParamsSizeListener(this);
        previewController.configure();


        // Supplies the width and height that onClick uses when the custom-size switch is on.
        sizeHelper = new SizeInputController(this, outputWidth, outputHeight);
        sizeHelper.initValues();

        //fps选择进度条
        fpsAdapter = new FpsAdapter(mActivity);
        // Frame-rate choices scroll horizontally with an 11-unit item spacing. Picks are delivered
        // to SaveParamsFpsListener.
        fpsList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        fpsList.setAdapter(fpsAdapter);
        fpsList.addItemDecoration(new CommonDecoration(RecyclerView.HORIZONTAL, 11));
        fpsAdapter.listener = new SaveParamsFpsListener(this);

        //初始fps参数
        fpsSeekBar.setProgress(8);
        fpsValue = 8;
        fpsSeekBar.setOnSeekBarChangeListener(new SaveParamsSeekListener(this));

        initQualitySeekBar();

        transparencySwitch.setOnCheckedChangeListener(new SaveParamsCheckListener(this));
        interlaceSwitch.setOnCheckedChangeListener(new SaveParamsUncheckListener(this));
        // The decoder choice only applies to video. For other tasks the section is hidden. For
        // video, the group is preset from EditManager: GL checks the GL button, and any other
        // decoder type checks the YUV button.
        if (processTask.storeType != StoreEnum.VIDEO) {
            decoderLayout.setVisibility(View.GONE);
        } else {
            int decode = EditManager.getDecoderType() == DecoderType.GL ? R.id.rb_decoder_gl : R.id.rb_decoder_yuv;
            decoderGroup.check(decode);
        }

        feedVm = new ViewModelProvider(this).get(FeedVm.class);
        // Ad width is the screen width minus 10dp in pixels, and height is 0.66 of that. For
        // example, a 1080px screen with dpToPx(10)=30 gives 1050 × 693.
        float width = FileUtils2.getScreenWidth() - FileUtils2.dpToPx(10);
        Float height = 0.66f * width;
        // The cast assumes load returns a FeedAdWrapper. The ad is then displayed inside
        // adContainer.
        FeedAdWrapper adWrapper = (FeedAdWrapper) feedVm.load(this, new FeedReq("YOUR_FEED_AD_ID", width, height));
        adWrapper.display(this, new FeedDisplay(this, adContainer));
    }

    @Override
    public void initView() {
        // Observing with this activity as lifecycle owner ties the user-info updates to this
        // screen's lifecycle, and LiveData drops the observer when it is destroyed.
        UserInfoHolder.userLiveData.observe(this, new ActivityObserver(this));
        backButton = findViewById(R.id.ic_edit_back);
        firstOptionToggle = findViewById(R.id.rb_flip_horizontal);
        secondOptionToggle = findViewById(R.id.rb_flip_vertical);
        valueText = findViewById(R.id.tv_gif_size);
        fpsList = findViewById(R.id.fps_list);
        generateButton = findViewById(R.id.btn_generate);
        loopSwitch = findViewById(R.id.sw_loop);
        LinearLayout loopLayout = findViewById(R.id.ll8);
        labelText = findViewById(R.id.tv_option);
        fpsIntroText = findViewById(R.id.tv_size_tip);
        qualityIntroLabel = findViewById(R.id.tv_quality);
        adContainer = findViewById(R.id.ad_container);
        optimizeSwitch = findViewById(R.id.cb_optimize);
        interlaceSwitch = findViewById(R.id.cb_interlace);
        transparencySwitch = findViewById(R.id.cb_transparency);
        ditherGroup = findViewById(R.id.rg_dither);
        LinearLayout ditherLayout = findViewById(R.id.ll3);
        LinearLayout paletteLayout = findViewById(R.id.ll2);
        // Both qualityIntroLabel and qualityIntroText are looked up by R.id.tv_quality, so they
        // refer to the same view and share one click case.
        qualityIntroText = findViewById(R.id.tv_quality);
        LinearLayout qualityLayout = findViewById(R.id.ll7);
        sizeLayout = findViewById(R.id.layout_edit_resize);
        resetText = findViewById(R.id.menu_reset);
        histogramLayout = findViewById(R.id.layout_histogram);
        histogramToggle = findViewById(R.id.iv_histogram);
        paletteIntroText = findViewById(R.id.tv_pic_tip);
        diffIntroText = findViewById(R.id.tv_diff_tip);
        ditherIntroText = findViewById(R.id.tv_dither_tip);
        fpsSeekBar = findViewById(R.id.seek_fps);
        qualitySeekBar = findViewById(R.id.seek_quality);
        thresholdSeekBar = findViewById(R.id.seek_threshold);
        customSizeSwitch = findViewById(R.id.sw_custom_size);
        extraLayout = findViewById(R.id.layout_basic_setting);
        bottomLayout = findViewById(R.id.rl_bottom);
        decoderGroup = findViewById(R.id.rg_decoder);
        helpText = findViewById(R.id.tv_help);
        decoderLayout = findViewById(R.id.layout_basic_decoder);

        // These views all route to onClick below, which dispatches on view id. The help text
        // instead uses its own dispatching listener.
        backButton.setOnClickListener(this);
        firstOptionToggle.setOnClickListener(this);
        secondOptionToggle.setOnClickListener(this);
        generateButton.setOnClickListener(this);
        fpsIntroText.setOnClickListener(this);
        qualityIntroLabel.setOnClickListener(this);
        qualityIntroText.setOnClickListener(this);
        diffIntroText.setOnClickListener(this);
        ditherIntroText.setOnClickListener(this);
        paletteIntroText.setOnClickListener(this);
        helpText.setOnClickListener(new DispatchingClickListener(this));
    }

    /**
     * Sets the quality bar for one of two modes. In histogram mode it shows paletteQuality × 100,
     * so 0.5 becomes 50. Otherwise it loads colorCount, starts the bar at 100, and passes
     * colorCount/100 as a float scale, so 256 gives 2.56, presumably for the listener to map
     * progress to colors.
     */
    public final void initQualitySeekBar() {
        if (histogramToggle.isSelected()) {
            paletteQuality = GifSettings.defaultSettings.paletteQuality;
            qualitySeekBar.setProgress((int) (paletteQuality * 100f));
            qualitySeekBar.setOnSeekBarChangeListener(new SaveParamsSpeedListener(this));
        } else {
            colorCount = GifSettings.defaultSettings.colorCount;
            float scale = colorCount / 100f;
            qualitySeekBar.setProgress(100);
            qualitySeekBar.setOnSeekBarChangeListener(new SaveParamsScaleListener(this, scale));
        }
    }

    /**
     * Only VIP/trial users get the histogram toggle selected and its layout shown. Everyone else
     * stays in the colorCount mode, which generate maps to QuantType.NEU.
     */
    public final void initHistogramState() {
        if (AppUtils.isVipOrTrial()) {
            histogramToggle.setSelected(true);
            histogramLayout.setVisibility(View.VISIBLE);
            initQualitySeekBar();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_edit_back:
                finish();
                break;
            case R.id.rb_flip_vertical:
                secondOptionToggle.setSelected(!secondOptionToggle.isSelected());
                break;
            case R.id.rb_flip_horizontal:
                firstOptionToggle.setSelected(!firstOptionToggle.isSelected());
                break;
            case R.id.btn_generate:
                // The flip filter is set on this options object inside actionParams, not on
                // actionParams itself.
                GifOptions options = actionParams.getOptions();
                //判断自定义尺寸
                Size size;
                // With the switch on, the size comes from sizeHelper, or the method aborts with a
                // toast if it is null. With the switch off, the stored customWidth/customHeight
                // are used.
                if (customSizeSwitch.isChecked()) {
                    if (sizeHelper != null) {
                        int widthValue = sizeHelper.getWidthValue();
                        int heightValue = sizeHelper.getHeightValue();
                        size = new Size(widthValue, heightValue);
                    } else {
                        AppUtils.showToast("尺寸异常");
                        return;
                    }
                } else {
                    size = new Size(customWidth, customHeight);
                }
                // Both sides must exceed 20: 21×21 passes, while 20×300 is rejected. Nothing has
                // been written to actionParams before this check, so a rejection leaves it
                // unchanged.
                if (size.getWidth() <= 20 || size.getHeight() <= 20) {
                    AppUtils.showToast("尺寸过小");
                    return;
                }
                actionParams.outputSize = size;
                //镜像翻转
                if (firstOptionToggle.isSelected() || secondOptionToggle.isSelected()) {
                    options.flipFilter = new FlipFilter(firstOptionToggle.isSelected(), secondOptionToggle.isSelected());
                } else {
                    options.flipFilter = null;
                }
                //循环播放
                boolean loop = loopSwitch.isChecked();
                //优化效果
                boolean optimize = optimizeSwitch.isChecked();
                //透明度
                boolean transparency = transparencySwitch.isChecked();
                //渐进式
                boolean interlace = interlaceSwitch.isChecked();
                //选色器方式
                if (histogramToggle.isSelected()) {
                    actionParams.quantType = QuantType.HISTOGRAM;
                } else {
                    actionParams.quantType = QuantType.NEU;
                }
                //抖动模式
                switch (ditherGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_dither_auto:
                        actionParams.ditherOption = DitherOption.AUTO;
                        break;
                    case R.id.rb_dither_none:
                        actionParams.ditherOption = DitherOption.NONE;
                        break;
                    case R.id.rb_dither_always:
                        actionParams.ditherOption = DitherOption.DITHER;
                        break;
                }
                // With no decoder button checked, for example when the section was hidden for a
                // photo task, decoderType is left as it was.
                switch (decoderGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_decoder_gl:
                        if (actionParams != null) {
                            actionParams.decoderType = DecoderType.GL;
                        }
                        break;
                    case R.id.rb_decoder_yuv:
                        if (actionParams != null) {
                            actionParams.decoderType = DecoderType.YUV;
                        }
                        break;
                    default:
                        break;
                }
                actionParams.optimize = optimize;
                // A colorCount of 0 leaves the existing value in actionParams untouched.
                if (colorCount != 0) {
                    actionParams.colorCount = colorCount;
                }
                actionParams.fps = fpsValue;
                actionParams.loop = loop;
                actionParams.transparency = transparency;
                actionParams.interlace = interlace;
                actionParams.paletteQuality = paletteQuality;
                //选择本地视频
                ParamsBean params;
                // Video tasks pass the file path plus the start and end times of the selected
                // range. Photo tasks pass their frame list, and both beans wrap the same
                // actionParams.
                if (processTask.storeType == StoreEnum.VIDEO) {
                    VideoStore task = (VideoStore) processTask;
                    VideoMsgBean videoMsg = task.videoMsg;
                    params = new VideoParamsBean(actionParams, videoMsg.getPath(), videoMsg.getStartTime(), videoMsg.getEndTime());
                } else {
                    //选择本地图片
                    PhotoStore photoTask = (PhotoStore) processTask;
                    params = new PhotoParamsBean(actionParams, photoTask.frames);
                }
                //开始生成
                GifGenerateDialog dialog = new GifGenerateDialog();
                dialog.params = params;
                dialog.listener = new SaveParamsGenerateListener(this);
                dialog.show(getSupportFragmentManager(), "process");
                break;
            case R.id.tv_size_tip:
                showParamsIntro(ParamsIntroDialog.ParamsIntro.FPS);
                break;
            case R.id.tv_quality:
                showParamsIntro(ParamsIntroDialog.ParamsIntro.QUALITY);
                break;
            case R.id.tv_diff_tip:
                showParamsIntro(ParamsIntroDialog.ParamsIntro.DIFF);
                break;
            case R.id.tv_dither_tip:
                showParamsIntro(ParamsIntroDialog.ParamsIntro.DITHER);
                break;
            case R.id.tv_pic_tip:
                showParamsIntro(ParamsIntroDialog.ParamsIntro.PALETTE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the explanation dialog for one parameter topic through safeShow, under a fixed tag.
     */
    public void showParamsIntro(ParamsIntroDialog.ParamsIntro paramsIntro) {
        ParamsIntroDialog dialog = new ParamsIntroDialog();
        dialog.setData(paramsIntro);
        dialog.safeShow(getSupportFragmentManager(), "paramsIntroDialog");
    }

}
