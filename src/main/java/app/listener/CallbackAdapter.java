/*
 * Routes callbacks from several screens to static handlers on those screens, each instance bound
 * to one target object. The constructor chosen fixes tag and target. onActivityResult switches on
 * tag, while the other interface methods ignore tag and cast target to the one type they serve.
 * Each instance must therefore be registered only for the callback that matches its constructor,
 * or a ClassCastException follows.
 */
package app.listener;

import app.support.Callback2;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brivaza.gifmaker.bean.AlgorithmParamBean;
import com.brivaza.gifmaker.ui.activities.HomeActivity;
import com.brivaza.gifmaker.ui.activities.fast.ScaleActivity;
import com.brivaza.gifmaker.ui.activities.user.ConvertActivity;
import com.brivaza.gifmaker.ui.activities.user.OrderListActivity;
import com.brivaza.gifmaker.ui.adapters.TextStickerTypefaceAdapter;
import com.brivaza.gifmaker.ui.adapters.TypefaceManageAdapter;
import com.brivaza.gifmaker.ui.fragments.RingFragment;
import com.brivaza.gifmaker.ui.fragments.text.TextTypefaceFragment;
import com.brivaza.gifmaker.ui.fragments.typeface.LocalTypefaceFragment;
import com.brivaza.image_picker.CustomMultiImagePickerActivity;
import com.brivaza.image_picker.ImagePickFragment;
import com.brivaza.image_picker.VideoPickFragment;
import com.brivaza.pay.ui.PayFragment;

import sticker.FontInfo;

import java.util.List;

import app.resize.AlgorithmPanel;

/**
 * One callback class serves many screens; the constructor used fixes tag and target.
 *
 * The decompiled class also merged lambdas of AndroidX internals (ActivityCompat's
 * SharedElementCallback21Impl, InputConnectionCompat) and of ExoPlayer and OkHttp-style
 * internals under renamed packages; those are private in the libraries, which carry their own,
 * so their tags (0 to 4) are not here. The order list's refresh callback and the search page's
 * tag-click callback had no method left in this class, so their interfaces are not listed.
 */
public final class CallbackAdapter implements ActivityResultCallback, AlgorithmPanel.ParamListener, Callback2, TextStickerTypefaceAdapter.OnMoreListener, TypefaceManageAdapter.OnDeleteClickListener {

    /**
     * Cast to a concrete type in every callback, so its runtime type must match the constructor
     * that set it.
     */
    public final Object target;

    // Identifies which constructor built this instance and so what target holds
    public final int tag;

    @Override
    public void call() {
        // Reached through Callback2; expects an instance built with the ConvertActivity
        // constructor (tag 7).
        ConvertActivity.startRewardAd((ConvertActivity) target);
    }

    @Override
    public void onActivityResult(Object obj) {
        // Tags 5, 12, 13 and 14 have their own branches, and every other tag, including 6 to 11
        // and 15, goes to PayFragment. Only the PayFragment constructor works on that path, and
        // other targets throw ClassCastException.
        switch (tag) {
            case 5:
                HomeActivity.handleLauncherResult((HomeActivity) target, (ActivityResult) obj);
                break;
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            default:
                PayFragment.handlePayResult((PayFragment) target, (ActivityResult) obj);
                break;
            case 12:
                CustomMultiImagePickerActivity.onImagePickerResult((CustomMultiImagePickerActivity) target, (ActivityResult) obj);
                break;
            case 13:
                ImagePickFragment.onCameraResult((ImagePickFragment) target, (ActivityResult) obj);
                break;
            case 14:
                // The video picker's launcher delivers a Uri rather than an ActivityResult, so obj
                // is cast to Uri here.
                VideoPickFragment.handlePickResult((VideoPickFragment) target, (Uri) obj);
                break;
        }
    }

    /**
     * Stores the chosen parameters directly on the ScaleActivity target (tag 6); no handler method
     * runs.
     */
    @Override
    public void onParamChanged(AlgorithmParamBean value) {
        ((ScaleActivity) target).algorithmParam = value;
    }

    @Override
    public void downloadTypefaceAt(FontInfo fontInfo, int position) {
        // Forwards the font and its list position to the TextTypefaceFragment target (tag 10).
        TextTypefaceFragment.downloadTypefaceAt((TextTypefaceFragment) target, fontInfo, position);
    }

    @Override
    public void confirmDelete(List<FontInfo> typefaces, int position) {
        // Forwards to the LocalTypefaceFragment target (tag 11), where the list and position pick
        // the entry to delete.
        LocalTypefaceFragment.confirmDelete((LocalTypefaceFragment) target, typefaces, position);
    }

    /**
     * Tags run from 5 to 15 in constructor order; only onActivityResult reads the value, and the
     * other methods depend on the target type.
     */
    public CallbackAdapter(HomeActivity target) {
        this.tag = 5;
        this.target = target;
    }

    public CallbackAdapter(ScaleActivity target) {
        this.tag = 6;
        this.target = target;
    }

    public CallbackAdapter(ConvertActivity target) {
        this.tag = 7;
        this.target = target;
    }

    public CallbackAdapter(OrderListActivity target) {
        this.tag = 8;
        this.target = target;
    }

    public CallbackAdapter(RingFragment target) {
        this.tag = 9;
        this.target = target;
    }

    public CallbackAdapter(TextTypefaceFragment target) {
        this.tag = 10;
        this.target = target;
    }

    public CallbackAdapter(LocalTypefaceFragment target) {
        this.tag = 11;
        this.target = target;
    }

    public CallbackAdapter(CustomMultiImagePickerActivity target) {
        this.tag = 12;
        this.target = target;
    }

    public CallbackAdapter(ImagePickFragment target) {
        this.tag = 13;
        this.target = target;
    }

    public CallbackAdapter(VideoPickFragment target) {
        this.tag = 14;
        this.target = target;
    }

    public CallbackAdapter(PayFragment target) {
        this.tag = 15;
        this.target = target;
    }
}
