/*
 * Seek bar listener on the edit settings page that saves the duration through
 * EditSettingActivity.saveDuration on every progress change.
 */
package app.listeners;

import android.widget.SeekBar;

import com.brivaza.gifmaker.ui.activities.EditSettingActivity;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

   private final EditSettingActivity activity;

   public SeekBarListener(EditSettingActivity activity) {
      super();

      this.activity = activity;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // fromUser is ignored, so progress set from code also triggers a save.
      EditSettingActivity.saveDuration(activity);
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {

   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {

   }
}
