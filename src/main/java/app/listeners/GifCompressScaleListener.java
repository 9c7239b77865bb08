/*
 * Maps the color seek bar to the compress screen's color count by scaling the progress by the
 * factor given at construction.
 */
package app.listeners;

import android.widget.SeekBar;

import com.brivaza.gifmaker.ui.activities.GifCompressActivity;

public class GifCompressScaleListener implements SeekBar.OnSeekBarChangeListener {
    public final GifCompressActivity activity;
    public final float f;
    public GifCompressScaleListener(GifCompressActivity activity, float f){
        this.activity = activity;
        this.f = f;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The cast truncates toward zero. For example, with f = 1.5, a progress of 7 gives 10.5,
        // which is stored as 10.
        int diff = (int) (progress*f);
        activity.colorCount = diff;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
