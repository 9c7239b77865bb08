/*
 * Adapts five different screens to one single-argument Kotlin callback. Each constructor stores a
 * target together with a type tag, and invoke switches on that tag to cast both the target and its
 * argument to the matching classes. Tag 0 treats the argument as an Activity and starts the splash
 * screen unless that activity is already a Splash. Tags 1 to 4 treat the argument as a Uri, ignore
 * null, and either pass it to the main screen's controller, append it to a preview list, or open
 * the compress or color-picker screen with it as an extra. Each path returns null.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.elvara.PlayerWrapperContract;

import app.player.UriCallback;

import com.brivaza.base.ui.base.Splash;
import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.ui.activities.ColorPickerActivity;
import com.brivaza.gifmaker.ui.activities.GifCompressActivity;
import com.brivaza.gifmaker.ui.activities.MainActivity;
import com.brivaza.gifmaker.ui.activities.TransformPreviewActivity;
import com.brivaza.gifmaker.ui.fragments.CompressFragment;
import com.brivaza.gifmaker.ui.fragments.text.TextBorderFragment;

import app.gifmaker.presenter.PreviewListModel;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import app.editor.ReleasableItem;

public final class ActivityCallback implements Function1 {
    // Selects which kind of target this callback serves
    public final int type;
    /**
     * Owner object for the tag. Its runtime class must match the cast in the corresponding invoke
     * case, or a ClassCastException follows.
     */
    public final Object target;

    @Override
    public final Object invoke(Object o) {
        // Tag 4 reaches the default branch, so any tag other than 0 to 3 is handled as a
        // TextBorderFragment.
        switch (type) {
            case 0: {
                BaseApplication app = (BaseApplication) target;
                Activity elem = (Activity) o;
                Objects.requireNonNull(app);
                // The splash screen is only started when the reported activity is not itself a
                // Splash, so splash never relaunches from its own activity.
                if (!(elem instanceof Splash)) {
                    Splash.Companion.start(
                            app.getApplicationContext(), false, false);
                }
                return null;
            }
            case 1: {
                MainActivity activity = (MainActivity) target;
                Uri uri = (Uri) o;
                Objects.requireNonNull(activity);
                if (uri != null) {
                    PlayerWrapperContract controller = activity.modeController;
                    // Only controllers that also implement UriCallback receive the Uri; any other
                    // controller drops it without notice.
                    if (controller != null && controller instanceof UriCallback) {
                        ((UriCallback) controller).onUriReady(uri);
                    }
                }
                return null;
            }
            case 2: {
                TransformPreviewActivity activity = (TransformPreviewActivity) target;
                Uri uri = (Uri) o;
                Objects.requireNonNull(activity);
                if (uri != null) {
                    PreviewListModel presenter = activity.presenter;
                    // The item is added to the presenter's list first, then the presenter reloads
                    // and the adapter redraws, so both later steps see the new entry.
                    presenter.items.add(new ReleasableItem(uri.toString(), false));
                    activity.presenter.loadItems();
                    activity.adapter.notifyDataSetChanged();
                }
                return null;
            }
            case 3: {
                CompressFragment fragment = (CompressFragment) target;
                Uri uri = (Uri) o;
                Objects.requireNonNull(fragment);
                if (uri != null) {
                    // The Uri travels as a string under "data", together with the fragment's own
                    // type value under "type".
                    Intent intent = new Intent(fragment.mActivity, GifCompressActivity.class);
                    intent.putExtra("data", uri.toString());
                    intent.putExtra("type", fragment.type);
                    fragment.startActivity(intent);
                }
                return null;
            }
            default: {
                TextBorderFragment fragment = (TextBorderFragment) target;
                Uri uri = (Uri) o;
                Objects.requireNonNull(fragment);
                if (uri != null) {
                    Intent intent = new Intent(fragment.requireContext(), ColorPickerActivity.class);
                    intent.putExtra("path", uri.toString());
                    // Started for a result with request code 0x6E, so the returning result reaches
                    // this fragment's result handler under that code.
                    fragment.startActivityForResult(intent, 0x6E);
                }
                return null;
            }
        }
    }

    /**
     * Each constructor fixes the tag that invoke switches on. Tag and target are final, so a
     * callback never changes which screen it serves.
     */
    public ActivityCallback(BaseApplication application) {
        this.type = 0;
        this.target = application;
    }

    public ActivityCallback(MainActivity mainActivity) {
        this.type = 1;
        this.target = mainActivity;
    }

    public ActivityCallback(TransformPreviewActivity activity) {
        this.type = 2;
        this.target = activity;
    }

    public ActivityCallback(CompressFragment fragment) {
        this.type = 3;
        this.target = fragment;
    }

    public ActivityCallback(TextBorderFragment fragment) {
        this.type = 4;
        this.target = fragment;
    }
}
