/*
 * Uses the frame-rate seek bar's progress directly as the export fps and shows it in the label.
 */
package app.listeners;

import android.widget.SeekBar;

import com.brivaza.gifmaker.ui.activities.SaveParamsActivity;

public class SaveParamsSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SaveParamsActivity activity;
    public SaveParamsSeekListener(SaveParamsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.fpsValue = progress;
        // Concatenating with an empty string turns the int into text, so a progress of 12 shows
        // 12. The label follows every change, whether it came from the user or from code.
        activity.labelText.setText(activity.fpsValue+"");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
