/*
 * Copies the width and height chosen on the size controller into the compress screen's custom size
 * and shows them in the title as width*height.
 */
package app.listeners;

import app.resize.SizeSeekController;

import com.brivaza.gifmaker.ui.activities.GifCompressActivity;

public class GifCompressSizeListener implements SizeSeekController.ResizeListener {
    public final GifCompressActivity activity;
    public GifCompressSizeListener(GifCompressActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSizeChanged(int idx, int w, int h) {
        activity.customWidth = w;
        activity.customHeight = h;
        // For example, a width of 480 and a height of 270 display as 480*270.
        activity.titleText.setText(activity.customWidth+"*"+activity.customHeight);
    }
}
