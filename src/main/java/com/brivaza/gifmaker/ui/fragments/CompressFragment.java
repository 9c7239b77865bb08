/*
 * Entry screen for GIF compression: one free pick button that depends on membership and login, and
 * three preset size buttons that first open an introduction screen. A preset stores its number in
 * type, and startSizeIntro sends it as the "type" extra to SizeIntroActivity. When that screen
 * returns RESULT_OK for request 10010, the gallery picker opens limited to "image/gif", and the
 * result goes to ActivityCallback. initData also loads a feed ad sized from the screen width and
 * shows it in adContainer.
 */
package com.brivaza.gifmaker.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.callback.ActivityCallback;
import app.device.AppUtils;
import app.util.FileUtils2;

import com.brivaza.adbase.feed.FeedAdWrapper;
import com.brivaza.adbase.feed.FeedReq;
import com.brivaza.adbase.feed.FeedVm;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.dialogs.LoginDialog;
import com.brivaza.gifmaker.dialogs.VipDialog;
import com.brivaza.gifmaker.ui.activities.SizeIntroActivity;
import com.brivaza.image_picker.MediaPicker;
import com.valdano.library.base.BaseFragment;

import app.gifmaker.presenter.UserInfoHolder;

import home.actions.CompressAdDisplay;

public class CompressFragment extends BaseFragment implements View.OnClickListener {
    public static final int DEFAULT_TYPE = 0x0;
    public RelativeLayout pickLayout;
    public RelativeLayout sizeOption1Layout;
    public RelativeLayout sizeOption2Layout;
    public RelativeLayout sizeOption3Layout;
    public FrameLayout adContainer;
    public ImageView previewImage;
    /**
     * 0 means the direct pick and 1 to 3 the preset buttons. It lives on the fragment so the value
     * set in onClick is still there when startSizeIntro reads it.
     */
    public int type = DEFAULT_TYPE;
    public FeedVm feedVm;

    @Override
    public int getRootView() {
        return R.layout.fragment_compress;
    }

    @Override
    public void initData() {
        feedVm = new ViewModelProvider(this).get(FeedVm.class);
        // Ad width is the screen width minus 40dp in pixels, and the height is 0.66 of that. For
        // example, a 1080px screen at density 3 gives 1080 - 120 = 960 wide and 633.6 high.
        float dp = FileUtils2.getScreenWidth() - FileUtils2.dpToPx(40);
        float bannerHeight = dp * 0.66f;
        ((FeedAdWrapper) feedVm.load(requireActivity(), new FeedReq("YOUR_FEED_AD_ID", dp, bannerHeight)))
                .display(requireActivity(), new CompressAdDisplay(this, requireActivity(), adContainer, false));
    }

    @Override
    public void initView(View view) {
        pickLayout = (RelativeLayout) view.findViewById(R.id.relative_compress_pick);
        sizeOption1Layout = (RelativeLayout) view.findViewById(R.id.relative_compress_pick1);
        sizeOption2Layout = (RelativeLayout) view.findViewById(R.id.relative_compress_pick2);
        sizeOption3Layout = (RelativeLayout) view.findViewById(R.id.relative_compress_pick3);
        adContainer = (FrameLayout) view.findViewById(R.id.frame_compress_container);
        previewImage = (ImageView) view.findViewById(R.id.image_compress_preview);
        pickLayout.setOnClickListener(this);
        sizeOption1Layout.setOnClickListener(this);
        sizeOption2Layout.setOnClickListener(this);
        sizeOption3Layout.setOnClickListener(this);
    }

    /**
     * Call this only after type is set. The request code must equal the 10010 checked in
     * onActivityResult, or the picker never opens after the intro.
     */
    public final void startSizeIntro() {
        Intent intent = new Intent(mActivity, SizeIntroActivity.class);
        intent.putExtra("type", type);
        startActivityForResult(intent, 10010);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled intro screen, or any other result code, falls through and opens nothing.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 10010) {
                MediaPicker.Option option = MediaPicker.Option.gallery();
                option.setMimeType("image/gif");
                MediaPicker.selectImage(getChildFragmentManager(), option, new ActivityCallback(this));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_compress_pick:
                // Members and trial users pick at once, with type reset to 0. Logged-out users get
                // the login dialog, and logged-in non-members get the VIP dialog.
                if (AppUtils.isVipOrTrial()) {
                    type = 0;
                    MediaPicker.Option option = MediaPicker.Option.gallery();
                    option.setMimeType("image/gif");
                    MediaPicker.selectImage(getChildFragmentManager(), option, new ActivityCallback(this));

                } else {
                    if (!UserInfoHolder.getInstance().isLogin()) {
                        LoginDialog loginDialog = new LoginDialog();
                        loginDialog.show(getChildFragmentManager(), "dialog_login");

                    } else {
                        if (!AppUtils.isVip()) {
                            VipDialog vipDialog = new VipDialog();
                            vipDialog.show(getChildFragmentManager(), "dialog_vip");
                        }
                    }
                }
                break;
            case R.id.relative_compress_pick1:
                type = 1;
                startSizeIntro();
                break;
            case R.id.relative_compress_pick2:
                type = 2;
                startSizeIntro();
                break;
            case R.id.relative_compress_pick3:
                type = 3;
                startSizeIntro();
                break;
            default:
                break;
        }
    }
}
