/*
 * Finishes a restore check on the UI thread: it hides the loading dialog, then either continues at
 * once or asks the user first. ResultPoster posts it to the fragment's view together with the task
 * result.
 */
package home.actions;

import android.os.Bundle;

import com.brivaza.gifmaker.dialogs.RestoreDialog;
import com.brivaza.gifmaker.ui.fragments.HomeFragment;
import com.brivaza.gifmaker.utils.LoadingDialogHelper;

public final class RestoreRunnable implements Runnable {
    public final int kind;
    public final HomeFragment fragment;
    public final Object result;
    public final Runnable callback;

    public RestoreRunnable(HomeFragment homeFragment, Object result, Runnable runnable, int i) {
        this.kind = i;
        this.fragment = homeFragment;
        this.result = result;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                int type = HomeFragment.DEFAULT_TYPE;
                // Loading is hidden before either path, so it does not stay up behind the dialog
                // or the next screen.
                LoadingDialogHelper.INSTANCE.hideLoading();
                // A null result runs the callback straight away; any other result shows
                // RestoreDialog tagged "restore", with the callback as its onConfirm.
                if (result == null) {
                    callback.run();
                } else {
                    RestoreDialog dialog = new RestoreDialog();
                    Bundle bundle = new Bundle();
                    // Kind 0 sends operate_type 1 and the default sends operate_type 0; that is
                    // the only difference between the two branches.
                    bundle.putInt("operate_type", 1);
                    dialog.setArguments(bundle);
                    dialog.onConfirm = callback;
                    dialog.show(fragment.getChildFragmentManager(), "restore");
                }
                return;
            }
            default: {
                int type = HomeFragment.DEFAULT_TYPE;
                LoadingDialogHelper.INSTANCE.hideLoading();
                if (result == null) {
                    callback.run();
                } else {
                    RestoreDialog dialog = new RestoreDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("operate_type", 0);
                    dialog.setArguments(bundle);
                    dialog.onConfirm = callback;
                    dialog.show(fragment.getChildFragmentManager(), "restore");
                }
                return;
            }
        }
    }
}
