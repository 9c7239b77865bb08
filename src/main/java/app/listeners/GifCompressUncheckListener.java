/*
 * Works as the reverse of the check listener: turning the watched switch off also turns off the
 * optimize switch, while turning it on changes nothing else.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.brivaza.gifmaker.ui.activities.GifCompressActivity;

public class GifCompressUncheckListener implements CompoundButton.OnCheckedChangeListener {
    public final GifCompressActivity activity;
    public GifCompressUncheckListener(GifCompressActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if(!b){
            activity.optimizeSwitch.setChecked(false);
        }
    }
}
