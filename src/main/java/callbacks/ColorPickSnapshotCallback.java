package callbacks;

import android.graphics.Bitmap;

import com.brivaza.gifmaker.ui.activities.MainActivity;
import com.brivaza.gifmaker.ui.fragments.ColorPickerFragment;
import com.brivaza.gifmaker.utils.LoadingDialogHelper;

import java.nio.ByteBuffer;

import app.device.AppUtils;
import app.elvara.SnapshotCallback;

/**
 * Receives the editor's current frame for color picking and opens the picker over the screen with
 * it; the picked color goes to listener.
 */
public class ColorPickSnapshotCallback implements SnapshotCallback {

    public final MainActivity activity;
    public final ColorPickerFragment.ColorPickedListener listener;

    public ColorPickSnapshotCallback(MainActivity activity, ColorPickerFragment.ColorPickedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onSnapshot(final Bitmap bitmap) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialogHelper.INSTANCE.hideLoading();
                if (bitmap == null || activity.isFinishing()) {
                    AppUtils.showToast("取色失败");
                    return;
                }
                ColorPickerFragment fragment = new ColorPickerFragment();
                fragment.bitmap = bitmap;
                fragment.listener = listener;
                activity.getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, fragment)
                        .commitAllowingStateLoss();
            }
        });
    }

    /**
     * The video player's frame comes as raw pixels without its size, so no picker is opened.
     */
    @Override
    public void onLoad(ByteBuffer buffer) {
        onSnapshot(null);
    }
}
