/*
 * Turning the watched switch off also clears the transparency switch if it is checked; turning it
 * on leaves transparency alone.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.brivaza.gifmaker.ui.activities.SaveParamsActivity;

public class SaveParamsUncheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SaveParamsActivity activity;
    public SaveParamsUncheckListener(SaveParamsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if(!b){
            if(activity.transparencySwitch.isChecked()){
                activity.transparencySwitch.setChecked(false);
            }
        }
    }
}
