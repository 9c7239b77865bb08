/*
 * Switch listener on the edit settings page that writes the new state to Prefs under
 * default_export_album each time it changes.
 */
package app.listeners;

import android.widget.CompoundButton;

import app.media.Prefs;
import com.brivaza.gifmaker.ui.activities.EditSettingActivity;

public class ExportAlbumToggleListener implements CompoundButton.OnCheckedChangeListener {

   public ExportAlbumToggleListener(EditSettingActivity activity) {
      super();
   }

   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      Prefs.putBoolean("default_export_album", isChecked);
   }
}
