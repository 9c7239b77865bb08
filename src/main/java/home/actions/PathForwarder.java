/*
 * Turns a picked URI into its string and hands it to a ResultCallback, such as the reverse,
 * rotate, scale or crop launchers.
 */
package home.actions;

import android.net.Uri;

import com.brivaza.gifmaker.ui.fragments.HomeFragment;

import kotlin.jvm.functions.Function1;

public final class PathForwarder implements Function1 {
    public final HomeFragment fragment;
    public final HomeFragment.ResultCallback callback;

    public PathForwarder(HomeFragment homeFragment, HomeFragment.ResultCallback resultCallback) {
        this.fragment = homeFragment;
        this.callback = resultCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeFragment homeFragment = this.fragment;
        HomeFragment.ResultCallback resultCallback = this.callback;
        Uri uri = (Uri) obj;
        int type = HomeFragment.DEFAULT_TYPE;
        // The callback runs only for a non-null URI while the fragment is added, so the launchers,
        // which check neither, are not reached for a detached fragment.
        if (!(uri == null || !homeFragment.isAdded())) {
            resultCallback.onResult(uri.toString());
        }
        return null;
    }
}
