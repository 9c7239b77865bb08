/*
 * Shows and edits the sticker-editing preferences. initView finds each switch, seek bar and radio
 * group and attaches a listener object that is handed this activity. initData then reads stored
 * values from Prefs and EditManager and writes them into those widgets, so it depends on initView
 * having run first. Because the listeners are already attached, setting checked states and
 * progress during loading may trigger them. The default sticker duration is stored in Prefs as
 * milliseconds, split across a whole-seconds bar and a tenths bar by loadDuration, and rebuilt by
 * saveDuration.
 */
package com.brivaza.gifmaker.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.cs.decoder.videodecoder.DecoderType;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.utils.EditManager;

import app.device.AppUtils;
import app.listeners.ExportAlbumToggleListener;
import app.listeners.CacheStrategyListener;
import app.listeners.DecoderTypeListener;
import app.listeners.FullShowToggleListener;
import app.listeners.PreviewToggleListener;
import app.listeners.SeekBarListener;
import app.listeners.SeekBarProgressListener;
import app.media.Prefs;

public class EditSettingActivity extends BaseActivity implements View.OnClickListener {

    public Switch stickerFullShowSwitch;
    public LinearLayout durationLayout;
    public SeekBar secondsSeekBar;
    public SeekBar tenthsSeekBar;
    public TextView durationText;

    public Switch extraOptionSwitch;
    public Switch exportAlbumSwitch;
    public RadioGroup stickerModeGroup;
    public RadioButton allRadio;
    public RadioButton unfinishedRadio;
    public RadioButton noRadio;
    public RadioGroup decoderGroup;

    @Override
    public void initView() {
        changeStatubarColor(Color.WHITE);
        mTvTitle.setText("编辑设置");
        mImgReturn.setOnClickListener(this);

        stickerFullShowSwitch = findViewById(R.id.full_show_toggle);
        durationLayout = findViewById(R.id.duration_layout);
        secondsSeekBar = findViewById(R.id.seekbar_second);
        tenthsSeekBar = findViewById(R.id.seekbar_tenth);
        durationText = findViewById(R.id.status_text);

        exportAlbumSwitch = findViewById(R.id.export_album_toggle);
        extraOptionSwitch = findViewById(R.id.extra_toggle);
        stickerModeGroup = findViewById(R.id.state_group);
        unfinishedRadio = findViewById(R.id.not_finished_radio);
        allRadio = findViewById(R.id.all_radio);
        noRadio = findViewById(R.id.no_radio);
        decoderGroup = findViewById(R.id.engine_group);

        // Each listener receives the activity itself, so it can read and change the public widget
        // fields above.
        stickerFullShowSwitch.setOnCheckedChangeListener(new FullShowToggleListener(this));
        secondsSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        tenthsSeekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));
        extraOptionSwitch.setOnCheckedChangeListener(new PreviewToggleListener(this));
        stickerModeGroup.setOnCheckedChangeListener(new CacheStrategyListener(this));
        decoderGroup.setOnCheckedChangeListener(new DecoderTypeListener(this));
        exportAlbumSwitch.setOnCheckedChangeListener(new ExportAlbumToggleListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //贴图全版显示开关
        boolean fullShow = Prefs.getBoolean("sticker_full_show", false);
        // The preference defaults to false, so the duration controls are visible until full
        // display is switched on. When stickers are shown full, the duration row is hidden.
        if (fullShow) {
            stickerFullShowSwitch.setChecked(true);
            durationLayout.setVisibility(View.GONE);
        } else {
            stickerFullShowSwitch.setChecked(false);
            durationLayout.setVisibility(View.VISIBLE);
        }
        extraOptionSwitch.setChecked(EditManager.isExtraOptionEnabled());
        //导出相册开关
        exportAlbumSwitch.setChecked(Prefs.getBoolean("default_export_album", true));
        // Only these three strategies are mapped to a radio button; any other value leaves the
        // group unchecked.
        switch (EditManager.getCacheStrategy()) {
            case ALL:
                allRadio.setChecked(true);
                break;
            case NOFINISH:
                unfinishedRadio.setChecked(true);
                break;
            case NO:
                noRadio.setChecked(true);
                break;
        }
        //加载贴纸时长
        loadDuration();
        //解码器
        int selectId = (EditManager.getDecoderType() == DecoderType.GL)
                ? R.id.gl_radio : R.id.default_radio;
        // GL selects the GL button; every other decoder type falls back to the default button.
        decoderGroup.check(selectId);
    }

    /**
     * Splits the stored milliseconds into whole seconds and tenths, defaulting to 500 ms (0 s and
     * 5 tenths). For example, 1750 ms gives 1 and (750 / 100) = 7, shown as 1.7 s; the remaining
     * 50 ms is dropped by the integer division.
     */
    public final void loadDuration() {
        long millis = Prefs.getLong("sticker_default_duration", 500L);
        int s = (int) (millis / 1000);
        int ms = (int) ((millis % 1000) / 100);
        secondsSeekBar.setProgress(s);
        tenthsSeekBar.setProgress(ms);
    }

    /**
     * Rebuilds the duration from the two bars as seconds plus tenths. For example, 2 and 3 give
     * 2.3 s, which is stored as 2300 ms.
     */
    public static void saveDuration(EditSettingActivity activity) {
        int s = activity.secondsSeekBar.getProgress();
        int ms = activity.tenthsSeekBar.getProgress();
        float val = s + ms / 10f;
        // A zero duration is refused: nothing is saved in this call, and the tenths bar is moved
        // to 1, which corresponds to 0.1 s.
        if (val == 0) {
            activity.tenthsSeekBar.setProgress(1);
            AppUtils.showToast("贴图时长不能为0");
        } else {
            // The label uses one decimal place in the default locale, and the stored value is val
            // × 1000 truncated to a long.
            activity.durationText.setText(String.format("%.1f", val) + "s");
            Prefs.putLong("sticker_default_duration", (long) (val * 1000));
        }
    }

    @Override
    public boolean isNeedDarkState() {
        return true;
    }

    @Override
    public boolean isNeedTitle() {
        return true;
    }

    @Override
    public int getRootView() {
        return R.layout.activity_edit_setting;
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's return icon is handled; other clicks are ignored.
        if (v.getId() == R.id.img_head_return) {
            finish();
        }
    }
}
