/*
 * Runs one of three home-screen actions, chosen by kind: pick a video, pick a GIF image, or grant
 * a reward.
 */
package home.actions;

import android.os.Bundle;

import com.brivaza.gifmaker.dialogs.RewardDialog;
import com.brivaza.gifmaker.ui.fragments.HomeFragment;
import com.brivaza.image_picker.MediaPicker;

import app.countdown.CoinManager;
import app.gifmaker.presenter.AdManager;

public final class HomeActionRunnable implements Runnable {
    public final int kind;
    public final HomeFragment fragment;

    public HomeActionRunnable(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The picked video goes to MediaResultHandler kind 2, which opens
                // VideoClipActivity with its path.
                MediaPicker.selectVideo(fragment.getChildFragmentManager(), new MediaResultHandler(fragment, 2));
                return;
            case 1:
                // A single GIF pick goes to ImageSelectHandler kind 1, which starts a new photo
                // session in MainActivity.
                MediaPicker.selectImage(fragment.getChildFragmentManager(), MediaPicker.Option.gif(), new ImageSelectHandler(fragment, 1));
                return;
            // Any kind other than 0 or 1 shows the reward dialog for 10 coins with the double
            // option, credits those 10 coins and tells AdManager the reward was granted;
            // MediaResultHandler queues this kind after a successful reward result.
            default: {
                int type = HomeFragment.DEFAULT_TYPE;
                RewardDialog dialog = new RewardDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("goldCount", 10);
                bundle.putBoolean("showDouble", true);
                dialog.setArguments(bundle);
                dialog.show(fragment.getActivity().getSupportFragmentManager(), "dialog_reawrd");
                CoinManager.getInstance().addCoins(10);
                AdManager.getInstance().onRewardGranted();
                return;
            }
        }
    }
}
