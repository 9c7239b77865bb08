/*
 * Shows the photo-count dialog on the home fragment's child fragment manager; ImageSelectHandler
 * queues it when more than ten pictures are picked without VIP.
 */
package home.actions;

import com.brivaza.gifmaker.dialogs.PhotoCountDialog;
import com.brivaza.gifmaker.ui.fragments.HomeFragment;

public class PhotoCountRunnable implements Runnable {
    public final HomeFragment fragment;

    public PhotoCountRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        new PhotoCountDialog().show(fragment.getChildFragmentManager(), "dialog_photo_count");
    }
}
