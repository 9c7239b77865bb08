/*
 * Radio-group listener on the edit settings page that records the chosen video decoder type in
 * Prefs as a string.
 */
package app.listeners;

import android.widget.RadioGroup;

import app.media.Prefs;
import com.cs.decoder.videodecoder.DecoderType;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.ui.activities.EditSettingActivity;

public class DecoderTypeListener implements RadioGroup.OnCheckedChangeListener {

   public DecoderTypeListener(EditSettingActivity activity) {
      super();
   }

   @Override
   public void onCheckedChanged(RadioGroup group, int checkedId) {
      // Stores the enum name under DECODER_TYPE, with gl_radio mapping to GL. Unknown
      // ids write nothing.
      switch(checkedId) {
         case R.id.gl_radio:
            Prefs.putString("DECODER_TYPE", DecoderType.GL.name());
            break;
         case R.id.default_radio:
            // The stored value is the enum constant's name, so this branch writes the string YUV.
            Prefs.putString("DECODER_TYPE", DecoderType.YUV.name());
            break;
         default:
            break;
      }
   }
}
