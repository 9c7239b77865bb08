/*
 * Handles a single media pick, or a reward result, from the home screen and acts on it by kind.
 * Kinds 0, 1 and 2 take a URI, do nothing when it is null, and otherwise open
 * TransformPreviewActivity, SeperateActivity or VideoClipActivity with the URI as a string. Any
 * other kind takes a Boolean and, on true, confirms the reward and queues the reward flow. Each
 * branch returns null.
 */
package home.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.brivaza.gifmaker.ui.activities.SeperateActivity;
import com.brivaza.gifmaker.ui.activities.TransformPreviewActivity;
import com.brivaza.gifmaker.ui.activities.VideoClipActivity;
import com.brivaza.gifmaker.ui.fragments.HomeFragment;
import com.brivaza.gifmaker.utils.LifecycleUtils;

import app.device.AppUtils;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MediaResultHandler implements Function1 {
    public final int kind;
    public final HomeFragment fragment;

    public MediaResultHandler(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object result) {
        HomeFragment homeFragment = this.fragment;
        switch (kind) {
            case 0: {
                Uri res = (Uri) result;
                int type = HomeFragment.DEFAULT_TYPE;
                if (res != null) {
                    Context requireContext = homeFragment.requireContext();
                    // TransformPreviewActivity gets a one-element list under "data", not a bare
                    // string.
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(res.toString());
                    Intent intent = new Intent(requireContext, TransformPreviewActivity.class);
                    intent.putExtra("data", arrayList);
                    homeFragment.startActivity(intent);
                }
                return null;
            }
            case 1: {
                Uri res = (Uri) result;
                int type = HomeFragment.DEFAULT_TYPE;
                if (res != null) {
                    Activity activity = homeFragment.mActivity;
                    String uri = res.toString();
                    Map<String, Bitmap> map = SeperateActivity.bitmapCache;
                    Intent intent = new Intent(activity, SeperateActivity.class);
                    intent.putExtra("path", uri);
                    // The path and mode 0 are the only extras; this activity is started from the
                    // fragment's stored activity rather than from the fragment.
                    intent.putExtra("mode", 0);
                    activity.startActivity(intent);
                }
                return null;
            }
            case 2: {
                Uri uri = (Uri) result;
                int type = HomeFragment.DEFAULT_TYPE;
                if (uri != null) {
                    Intent intent = new Intent(homeFragment.mActivity, VideoClipActivity.class);
                    intent.putExtra("path", uri.toString());
                    homeFragment.startActivity(intent);
                }
                return null;
            }
            default: {
                // The result must be a non-null Boolean here; unboxing null throws a
                // NullPointerException.
                Boolean success = (Boolean) result;
                int type = HomeFragment.DEFAULT_TYPE;
                if (success.booleanValue()) {
                    AppUtils.showToast("奖励已发放");
                    // The toast shows at once, while the reward dialog and coin grant
                    // (HomeActionRunnable kind 2) are handed to runWhenResumed with the fragment's
                    // lifecycle.
                    LifecycleUtils.runWhenResumed(homeFragment.getLifecycle(), (Runnable) new HomeActionRunnable(homeFragment, 2));
                }
                return null;
            }
        }
    }
}
