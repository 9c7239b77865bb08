/*
 * Task callback that wraps the result and a follow-up Runnable in a RestoreRunnable and posts it
 * to the fragment's view, so the restore step runs on the UI thread.
 */
package home.actions;

import android.view.View;

import com.brivaza.gifmaker.ui.fragments.HomeFragment;

import app.sticker.playback.TaskHelper;

public final class ResultPoster implements TaskHelper.TaskCallback {
    public final int kind;
    public final HomeFragment fragment;
    public final Runnable callback;

    public ResultPoster(HomeFragment homeFragment, Runnable runnable, int i) {
        this.kind = i;
        this.fragment = homeFragment;
        this.callback = runnable;
    }

    public final void onResult(Object result) {
        switch (kind) {
            case 0: {
                int type = HomeFragment.DEFAULT_TYPE;
                View view = fragment.getView();
                // Without a view the result is dropped and the callback never runs.
                if (view != null) {
                    // The kinds cross over: kind 0 here posts RestoreRunnable kind 1 (operate_type
                    // 0), and any other kind posts kind 0 (operate_type 1).
                    view.post(new RestoreRunnable(fragment, result, callback, 1));
                }
                return;
            }
            default: {
                int type = HomeFragment.DEFAULT_TYPE;
                View view = fragment.getView();
                if (view != null) {
                    view.post(new RestoreRunnable(fragment, result, callback, 0));
                }
                return;
            }
        }
    }
}
