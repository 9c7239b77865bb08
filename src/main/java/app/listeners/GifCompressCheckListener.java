/*
 * Keeps two compress-screen switches linked: checking the watched switch also turns on the size
 * switch, while unchecking it leaves the size switch as it is.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.brivaza.gifmaker.ui.activities.GifCompressActivity;

public class GifCompressCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final GifCompressActivity activity;
    public GifCompressCheckListener(GifCompressActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if(b){
            activity.sizeSwitch.setChecked(true);
        }
    }
}
