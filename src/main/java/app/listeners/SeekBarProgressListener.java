/*
 * Saves the duration setting through EditSettingActivity.saveDuration whenever the seek bar's
 * progress changes; touch start and stop do nothing.
 */
package app.listeners;

import android.widget.SeekBar;

import com.brivaza.gifmaker.ui.activities.EditSettingActivity;

public class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
 private final EditSettingActivity activity;

 public SeekBarProgressListener(EditSettingActivity activity) {
  this.activity=activity;
 }

 @Override
 public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
  // Runs for user and programmatic changes alike, since fromUser is not checked.
  EditSettingActivity.saveDuration(activity);
 }

 @Override
 public void onStartTrackingTouch(SeekBar seekBar) {

 }

 @Override
 public void onStopTrackingTouch(SeekBar seekBar) {

 }
}
