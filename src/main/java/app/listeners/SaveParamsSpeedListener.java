/*
 * Turns the palette quality seek bar's integer progress into the save screen's palette quality as
 * a fraction.
 */
package app.listeners;

import android.widget.SeekBar;

import com.brivaza.gifmaker.ui.activities.SaveParamsActivity;

public class SaveParamsSpeedListener implements SeekBar.OnSeekBarChangeListener {
    public final SaveParamsActivity activity;
    public SaveParamsSpeedListener(SaveParamsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The float division keeps the fraction: a progress of 40 gives 0.4 and a progress of 100
        // gives 1.0.
        activity.paletteQuality = (float) progress/100f;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
