/*
 * Handles the result of an image pick from the home screen and opens the next screen for it, with
 * kind choosing the branch. Kind 0 takes a set of URIs and opens the puzzle screen, kind 1 takes
 * one URI and opens the main editor for a photo, and any other kind takes a set and opens the
 * picture list. Every branch returns null.
 */
package home.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.brivaza.gifmaker.GifSession;
import com.brivaza.gifmaker.store.StoreEnum;
import com.brivaza.gifmaker.ui.activities.MainActivity;
import com.brivaza.gifmaker.ui.activities.PictureListActivity;
import com.brivaza.gifmaker.ui.activities.fast.PuzzleActivity;
import com.brivaza.gifmaker.ui.fragments.HomeFragment;
import com.brivaza.gifmaker.utils.LifecycleUtils;

import app.device.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.jvm.functions.Function1;

public final class ImageSelectHandler implements Function1 {
    public final int kind;
    public final HomeFragment fragment;

    public ImageSelectHandler(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object result) {
        switch (kind) {
            case 0: {
                Set<Uri> uris = (Set<Uri>) result;
                int type = HomeFragment.DEFAULT_TYPE;
                // An empty set does nothing; the puzzle needs at least two pictures, so a single
                // URI shows a short toast instead.
                if (!uris.isEmpty()) {
                    List<String> paths = uris.stream().map(Uri::toString).collect(Collectors.toList());
                    if (paths != null && paths.size() >= 2) {
                        ArrayList<String> data = new ArrayList<>(paths);
                        // The URIs travel as strings in an ArrayList under "data".
                        Intent intent = new Intent(fragment.mActivity, PuzzleActivity.class);
                        intent.putExtra("data", data);
                        fragment.startActivity(intent);
                    } else {
                        Toast.makeText(fragment.mActivity,
                                "\u81f3\u5c11\u9700\u8981\u9009\u62e9\u4e24\u5f20GIF\u56fe\u7247", Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
            case 1: {
                Uri uri = (Uri) result;
                int type = HomeFragment.DEFAULT_TYPE;
                // A null URI, or a fragment that is no longer added, drops the pick, so
                // requireActivity below is not reached without an activity.
                if (fragment.isAdded() && uri != null) {
                    Activity activity = fragment.requireActivity();
                    String path = uri.toString();
                    int mode = MainActivity.DEFAULT_MODE;
                    // A fresh photo session is opened before MainActivity starts; mode 1 and
                    // key_gif_data carry the picked path.
                    GifSession.newSession(StoreEnum.PHOTO);
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("mode", 1);
                    intent.putExtra("key_gif_data", path);
                    activity.startActivity(intent);
                }
                return null;
            }
            default: {
                Set<Uri> uris = (Set<Uri>) result;
                int type = HomeFragment.DEFAULT_TYPE;
                if (!uris.isEmpty()) {
                    ArrayList<Uri> list = new ArrayList<>(uris);
                    // More than ten pictures needs VIP: with 11 picks and no VIP the photo-count
                    // dialog is handed to runWhenResumed; with 10, or with VIP, the list screen
                    // opens.
                    if (list.size() > 10 && !AppUtils.isVip()) {
                        LifecycleUtils.runWhenResumed(fragment.getLifecycle(), new PhotoCountRunnable(fragment));
                    } else {
                        List<String> paths = list.stream().map(Uri::toString).collect(Collectors.toList());
                        Activity activity = fragment.requireActivity();
                        int listType = PictureListActivity.DEFAULT_TYPE;
                        // As in kind 1, a new photo session starts before the activity; type 0 and
                        // the path list go as extras.
                        GifSession.newSession(StoreEnum.PHOTO);
                        Intent intent = new Intent(activity, PictureListActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("path", new ArrayList<>(paths));
                        activity.startActivity(intent);
                    }
                }
                return null;
            }
        }
    }
}
