/*
 * Turns the quality seek bar's integer progress into the compress screen's quality value as a
 * fraction.
 */
package app.listeners;

import android.widget.SeekBar;

import com.brivaza.gifmaker.ui.activities.GifCompressActivity;

public class GifCompressSpeedListener implements SeekBar.OnSeekBarChangeListener {
    public final GifCompressActivity activity;
    public GifCompressSpeedListener(GifCompressActivity activity){
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The float division keeps the fraction: a progress of 75 gives 0.75 and a progress of 100
        // gives 1.0.
        activity.qualityValue = (float) progress/100f;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
