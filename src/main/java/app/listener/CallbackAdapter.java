package app.listener;

import app.support.Callback2;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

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
import com.zhy.view.flowlayout.TagFlowLayout;

import app.refresh.RefreshCallback;

import l3.a0_2;
import l3.y_2;

import o3.g_2;

import o4.b_2;

import r3.o_2;

import app.resize.AlgorithmPanel;

public final class CallbackAdapter implements SharedElementCallback.OnSharedElementsReadyListener, InputConnectionCompat.OnCommitContentListener, a0_2.e_2, r3.a_2.d_2, g_2.a_2, ActivityResultCallback, AlgorithmPanel.ParamListener, Callback2, RefreshCallback, TagFlowLayout.c_2, TextStickerTypefaceAdapter.TypefaceMoreListener, TypefaceManageAdapter.TypefaceManageListener {

    public final Object target;

    // Identifies which constructor built this instance and so what target holds
    public final int tag;

    @Override
    public long a(long j) {
        return ((o_2) target).g(j);
    }

    @Override
    public void call() {
        ConvertActivity.startRewardAd((ConvertActivity) target);
    }

    @Override
    public void onActivityResult(Object obj) {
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
                VideoPickFragment.handlePickResult((VideoPickFragment) target, (Uri) obj);
                break;
        }
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        return InputConnectionCompat.a((View) target, inputContentInfoCompat, i, bundle);
    }

    @Override
    public void onParamChanged(AlgorithmParamBean value) {
        ((ScaleActivity) target).param = value;
    }

    @Override
    public void onSharedElementsReady() {
        ActivityCompat.SharedElementCallback21Impl.a((android.app.SharedElementCallback.OnSharedElementsReadyListener) target);
    }

    @Override
    public void d(g_2 g2) {
        synchronized (((b_2) target).b) {
            o4.h_2 h2 = (o4.h_2) g2;
            h2.l();
            b_2 b2 = (b_2) target;
            Object[] objArr = b2.f;
            int i = b2.h;
            objArr[i] = h2;
            b_2 b22 = (b_2) target;
            b22.h = i + 1;
            b22.g();
        }
    }

    public CallbackAdapter(android.app.SharedElementCallback.OnSharedElementsReadyListener target) {
        this.tag = 0;
        this.target = target;
    }

    public CallbackAdapter(View target) {
        this.tag = 1;
        this.target = target;
    }

    public CallbackAdapter(y_2 target) {
        this.tag = 2;
        this.target = target;
    }

    public CallbackAdapter(o_2 target) {
        this.tag = 3;
        this.target = target;
    }

    public CallbackAdapter(b_2 target) {
        this.tag = 4;
        this.target = target;
    }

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
