/*
 * Routes a tap on one of the editor's main tabs to the matching action on MainActivity. The GIF
 * tab opens the media picker for a GIF. Each other handled tab creates its operation fragment and
 * shows it through showFragment. Every branch first needs adapter.listener, which is cast to
 * MainTabListener to reach the activity; without a listener the tap does nothing. The clip and
 * speed tabs also pass state to their fragment as Bundle arguments: the frame size and ratio for
 * clip, and the speed for speed. These values come from the activity's presenter and pendingState.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.os.Bundle;
import android.util.Size;
import android.view.View;

import app.callback.ActivityCallback;
import app.elvara.ElvaraPresenter;
import app.elvara.PlayerWrapperContract;
import app.listeners.MainTabListener;
import app.editor.Scale;
import app.player.Player;
import com.brivaza.gifmaker.bean.MainTabBean;
import com.brivaza.gifmaker.ui.activities.MainActivity;
import com.brivaza.gifmaker.ui.fragments.operate.ClipFragment;
import com.brivaza.gifmaker.ui.fragments.operate.EraserFragment;
import com.brivaza.gifmaker.ui.fragments.operate.FilterFragment;
import com.brivaza.gifmaker.ui.fragments.operate.ImageStickerFragment;
import com.brivaza.gifmaker.ui.fragments.operate.PaintStickerFragment;
import com.brivaza.gifmaker.ui.fragments.operate.SpeedFragment;
import com.brivaza.gifmaker.ui.fragments.operate.TextStickerFragment;
import com.brivaza.image_picker.MediaPicker;

public class MainTabClickListener implements View.OnClickListener {
    public final MainTabAdapter adapter;
    public final MainTabBean tab;

    public MainTabClickListener(MainTabAdapter mainTabAdapter, MainTabBean tab) {
        adapter = mainTabAdapter;
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        // The tab is fixed when the listener is built for an item, so every click on that item
        // takes the same branch. Tabs that are not listed fall through to default and do nothing.
        switch (tab) {
            case GIF:
                if (adapter.listener != null) {
                    // A listener that is not a MainTabListener throws ClassCastException on this
                    // cast, and the same cast is repeated in every branch below.
                    MainActivity activity = ((MainTabListener) adapter.listener).activity;
                    // The picker's result goes to a new ActivityCallback that wraps this activity.
                    MediaPicker.selectImage(activity.getSupportFragmentManager(), MediaPicker.Option.gif(), new ActivityCallback(activity));
                }
                break;
            case FILTER:
                if (adapter.listener != null) {
                    // Each tap builds a fresh fragment, so nothing from an earlier opening of the
                    // same tab is reused.
                    FilterFragment fragment = new FilterFragment();
                    MainActivity activity = ((MainTabListener) adapter.listener).activity;
                    activity.showFragment(fragment);
                }
                break;
            case IMAGE:
                if (adapter.listener != null) {
                    ImageStickerFragment fragment = new ImageStickerFragment();
                    MainActivity activity = ((MainTabListener) adapter.listener).activity;
                    activity.showFragment(fragment);
                }
                break;
            case TEXT:
                if (adapter.listener != null) {
                    TextStickerFragment fragment = new TextStickerFragment();
                    MainActivity activity = ((MainTabListener) adapter.listener).activity;
                    // The sticker view is hidden while the text fragment shows its own preview;
                    // closeFragment makes it visible again.
                    activity.stickerView.setVisibility(View.GONE);
                    activity.showFragment(fragment);
                }
                break;
            case PAINT:
                if (adapter.listener != null) {
                    PaintStickerFragment fragment = new PaintStickerFragment();
                    MainActivity activity = ((MainTabListener) adapter.listener).activity;
                    activity.showFragment(fragment);
                }
                break;
            case ERASER:
                if (adapter.listener != null) {
                    EraserFragment fragment = new EraserFragment();
                    MainActivity activity = ((MainTabListener) adapter.listener).activity;
                    activity.showFragment(fragment);
                }
                break;
            case CLIP:
                if (adapter.listener != null) {
                    ClipFragment fragment = new ClipFragment();
                    MainActivity activity = ((MainTabListener) adapter.listener).activity;
                    // If the controller, player or frame size is missing, the branch leaves
                    // without showing the clip fragment. A controller that is not a
                    // ElvaraPresenter throws ClassCastException.
                    PlayerWrapperContract controller = activity.modeController;
                    if (controller == null)
                        break;
                    Player editor = ((ElvaraPresenter) controller).editorController;
                    if (editor == null)
                        break;
                    Size frameSize = editor.getFrameSize();
                    if (frameSize == null)
                        break;
                    float ratio = activity.pendingState.ratio;
                    activity.cropMaskView.setVisibility(View.GONE);
                    Bundle bundle = new Bundle();
                    // These key names form the contract with ClipFragment's arguments, so they
                    // must match the names that fragment reads.
                    bundle.putInt("key_width", frameSize.getWidth());
                    bundle.putInt("key_height", frameSize.getHeight());
                    bundle.putFloat("key_ratio_selected", ratio);
                    // Arguments are attached before showFragment so they are in place when the
                    // fragment is added.
                    fragment.setArguments(bundle);
                    activity.showFragment(fragment);
                }
                break;//视频裁剪
            case SPEED:
                if (adapter.listener != null) {
                    SpeedFragment fragment = new SpeedFragment();
                    MainActivity activity = ((MainTabListener) adapter.listener).activity;
                    Scale info = activity.pendingState;
                    // When pendingState is null, the fragment is shown with no arguments at all.
                    if (info != null) {
                        Bundle bundle = new Bundle();
                        // The pending maxScale becomes the starting speed under the key
                        // default_speed.
                        bundle.putFloat("default_speed", info.maxScale);
                        fragment.setArguments(bundle);
                    }
                    activity.showFragment(fragment);
                }
                break;//速度调节
            default:
                break;
        }
    }
}
