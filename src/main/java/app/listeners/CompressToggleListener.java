/*
 * Switch listener shared by two screens, with kind set by whichever constructor ran: 0 for the GIF
 * compress page and 1 for the settings page.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.brivaza.gifmaker.ui.activities.GifCompressActivity;
import com.brivaza.gifmaker.ui.activities.SettingActivity;

public final class CompressToggleListener implements CompoundButton.OnCheckedChangeListener {
   /**
    * Held as Object and cast in onCheckedChanged; the cast matches kind because each constructor
    * sets both fields together.
    */
   private final Object target;
   // 0: GifCompressActivity, 1: SettingActivity
   private final int kind;

   public CompressToggleListener(GifCompressActivity activity) {
      kind = 0;
      target = activity;
   }

   public CompressToggleListener(SettingActivity activity) {
      kind = 1;
      target = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      switch (kind) {
         case 0:
            GifCompressActivity compressActivity = (GifCompressActivity) target;
            // Checked shows the palette options and hides the size options; unchecked does the
            // reverse, so exactly one of the two layouts is visible.
            if (isChecked) {
               compressActivity.sizeLayout.setVisibility(View.GONE);
               compressActivity.paletteLayout.setVisibility(View.VISIBLE);
            } else {
               compressActivity.sizeLayout.setVisibility(View.VISIBLE);
               compressActivity.paletteLayout.setVisibility(View.GONE);
            }
            break;
         default:
            // The settings page handles its own switch through its static method.
            SettingActivity.onAboutSwitchChanged((SettingActivity) target, buttonView, isChecked);
            break;
      }
   }
}
