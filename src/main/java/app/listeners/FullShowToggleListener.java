/*
 * Switch listener on the edit settings page that stores whether stickers show for their full
 * length, hiding the duration controls while it is on.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import app.media.Prefs;
import com.brivaza.gifmaker.ui.activities.EditSettingActivity;

public class FullShowToggleListener implements CompoundButton.OnCheckedChangeListener {

   private final EditSettingActivity activity;

   public FullShowToggleListener(EditSettingActivity activity) {
      super();

      this.activity = activity;
   }

   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      if (isChecked) {
         activity.durationLayout.setVisibility(View.GONE);
         Prefs.putBoolean("sticker_full_show", true);
      } else {
         activity.durationLayout.setVisibility(View.VISIBLE);
         // Turning it off reloads the duration controls, then stores 500 as the default sticker
         // duration before the flag is cleared.
         activity.loadDuration();
         long DEFAULT_DURATION = 500L;
         Prefs.putLong("sticker_default_duration", DEFAULT_DURATION);
         Prefs.putBoolean("sticker_full_show", false);
      }
   }
}
