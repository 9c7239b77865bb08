/*
 * Switch listener on the edit settings page that writes the new state to Prefs under
 * default_preview on every change and does nothing more.
 */
package app.listeners;

import android.widget.CompoundButton;

import app.media.Prefs;
import com.brivaza.gifmaker.ui.activities.EditSettingActivity;

public class PreviewToggleListener implements CompoundButton.OnCheckedChangeListener {

   public PreviewToggleListener(EditSettingActivity activity) {
      super();
   }

   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      Prefs.putBoolean("default_preview", isChecked);
   }
}
