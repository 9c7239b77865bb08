/*
 * Lets the user set a sticker's display interval with a RangeSeekBar bounded by minTime and
 * maxTime, in milliseconds. Callers set sticker, minTime and maxTime before initData; it clamps
 * the sticker's own start and end into those bounds, labels the bar's ends in seconds and presets
 * both thumbs. Taps on the two time labels and range changes are handled by listener objects that
 * are given this dialog.
 */
package com.brivaza.gifmaker.dialogs;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.click.ClickListener;
import app.listener3.DispatchingClickListener;
import app.util.FileUtils2;

import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.DialogOption;
import com.brivaza.gifmaker.base.LifecycleDialog;

import java.text.DecimalFormat;

import range.TimeChangeListener;

import sticker2.Sticker;

public class StickerTimeDialog extends LifecycleDialog {

    public static final int DEFAULT_TYPE = 0;

    public Sticker sticker;
    public RangeSeekBar rangeSeekBar;
    public TextView startTimeText;
    public TextView endTimeText;
    public Callback2 callback;
    public long minTime;
    public long maxTime;

    public StickerTimeDialog() {
        super(createOption());
    }

    private static DialogOption createOption() {
        DialogOption option = new DialogOption();
        // The dialog is 320 by 200 dp, with the alpha option set to 0.3.
        option.setWidth(FileUtils2.dpToPx(320));
        option.setHeight(FileUtils2.dpToPx(200));
        option.setAlpha(0.3f);
        return option;
    }

    @Override
    public void initData() {
        // An empty or inverted window (maxTime not greater than minTime) or a missing sticker
        // closes the dialog.
        boolean tooShort = maxTime <= minTime;
        if (tooShort || sticker == null) {
            dismissAllowingStateLoss();
            return;
        }

        long startTime = sticker.getStartTime();
        long endTime = sticker.getEndTime();
        // Clamping keeps the thumbs inside the bar: with bounds 0 to 5000, a sticker at 200 to
        // 8000 shows as 200 to 5000.
        if (startTime < minTime) {
            startTime = minTime;
        }
        if (endTime > maxTime) {
            endTime = maxTime;
        }
        // Clamping can invert a sticker lying wholly past the bounds: with maxTime 5000, a sticker
        // at 6000 to 7000 becomes 6000 to 5000 and the dialog closes.
        if (endTime < startTime) {
            Log.d("StickerTimeDialog", "无效贴图：endTime < startTime");

            dismissAllowingStateLoss();
            return;
        }

        // Tick labels show the bounds in seconds with one decimal, so 0 and 5000 ms read "0.0" and
        // "5.0".
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        float minSeconds = minTime * 1.0f / 1000;
        float maxSeconds = maxTime * 1.0f / 1000;
        String minSecondsText = decimalFormat.format(minSeconds);
        String maxSecondsText = decimalFormat.format(maxSeconds);
        rangeSeekBar.setTickMarkTextArray(new String[]{minSecondsText, maxSecondsText});
        rangeSeekBar.setTickMarkLayoutGravity(1);
        rangeSeekBar.setTickMarkMode(1);
        rangeSeekBar.setTickMarkTextMargin(FileUtils2.dpToPx(20));
        // The range is set before the progress, so the clamped start and end fall inside it; the
        // bar keeps its current minimum interval.
        rangeSeekBar.setRange(minTime, maxTime, rangeSeekBar.getMinInterval());
        rangeSeekBar.setProgress(startTime, endTime);
    }

    @Override
    public void initView(@NonNull View rootView) {
        rangeSeekBar = rootView.findViewById(R.id.ranger_seekbar);
        startTimeText = rootView.findViewById(R.id.start_time_text);
        endTimeText = rootView.findViewById(R.id.end_time_text);
        startTimeText.setOnClickListener(new DispatchingClickListener(this));
        endTimeText.setOnClickListener(new ClickListener(this));
        rangeSeekBar.setOnRangeChangedListener(new TimeChangeListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sticker_time;
    }

    public interface Callback2 {

    }
}
