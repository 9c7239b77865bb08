/*
 * When the watched switch turns on, selects the always option in the save screen's dither radio
 * group; turning it off leaves the dither choice unchanged.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.ui.activities.SaveParamsActivity;

public class SaveParamsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SaveParamsActivity activity;
    public SaveParamsCheckListener(SaveParamsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if(b){
            activity.ditherGroup.check(R.id.rb_dither_always);
        }
    }
}
