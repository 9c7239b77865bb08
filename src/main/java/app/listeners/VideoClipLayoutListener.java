/*
 * Waits for the clip container's first layout, then passes it the video duration and its item
 * count. It unregisters itself so the update runs once.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.brivaza.gifmaker.ui.activities.VideoClipActivity;
import com.brivaza.gifmaker.views.ClipContainer;

public class VideoClipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VideoClipActivity activity;
    public VideoClipLayoutListener(VideoClipActivity activity){
        this.activity = activity;
    }
    @Override
    public void onGlobalLayout() {
        ClipContainer container = activity.clipContainer;
        container.updateInfo(activity.lastPosition, container.getList().size());
        // Removing the listener inside its own callback stops repeat updates on later layout
        // passes.
        activity.clipContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
