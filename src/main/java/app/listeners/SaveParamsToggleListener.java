/*
 * Swaps two save-screen panels with the watched switch: on hides the extra layout and shows the
 * bottom layout, and off does the reverse.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.brivaza.gifmaker.ui.activities.SaveParamsActivity;

public class SaveParamsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SaveParamsActivity activity;
    public SaveParamsToggleListener(SaveParamsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Both views are set on every change, so exactly one of them is visible afterwards.
        if(b){
            activity.extraLayout.setVisibility(View.GONE);
            activity.bottomLayout.setVisibility(View.VISIBLE);
        }else{
            activity.extraLayout.setVisibility(View.VISIBLE);
            activity.bottomLayout.setVisibility(View.GONE);
        }
    }
}
