/*
 * Base class for the app's activities. onCreate configures the window, then builds the content
 * view from the layout id returned by getRootView: either bare, below a placeholder the height of
 * the status bar, or below a shared header with back, title and confirm controls. Subclasses
 * choose among these through the isNeed* hooks, which onCreate reads once; isNeedCheckNet is read
 * in onStart instead, and isNeedUpdateTypefaceSize on every getResources call. After the views
 * exist, onCreate sets isAlive and mActivity and calls initView then initData, so both hooks can
 * use the header fields. The class also reports pause and resume to Umeng analytics and shares an
 * offline alert dialog across activities through DialogHolder.
 */
package com.brivaza.gifmaker.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.ui.activities.SplashActivity;
import com.umeng.analytics.MobclickAgent;

import app.media.NetworkState;
import app.media.OpenWirelessSettingsListener;
import app.media.DismissDialogListener;
import app.media.DialogHolder;

public abstract class BaseActivity extends AppCompatActivity {

    public boolean isAlive;
    /**
     * Starts at 0, which is fully transparent, so the status bar placeholder shows nothing until
     * changeStatubarColor is called.
     */
    private int statusColor = 0;
    private View mStatusBarView;
    public LayoutInflater mLayoutInflater;
    private RelativeLayout mRlRootTop;
    public ImageView mImgReturn;
    public TextView mTvTitle;
    public TextView mTvCertain;
    public ImageView mImgCertain;
    public Activity mActivity;

    /**
     * The height comes from the system status_bar_height dimension, so the content below it starts
     * under the status bar area when the window is laid out beneath the status bar.
     */
    private View createStatusBarView() {
        mStatusBarView = new View(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusHeight());
        mStatusBarView.setLayoutParams(layoutParams);
        mStatusBarView.setBackgroundColor(statusColor);
        return mStatusBarView;
    }

    public void changeStatubarColor(int color) {
        // Only activities that enabled isNeedStatubar have this placeholder, and only after
        // onCreate; for any other activity the call does nothing.
        if (mStatusBarView == null) {
            return;
        }
        mStatusBarView.setBackgroundColor(color);
    }

    public void checkNet() {
        // A state of 0 is treated as offline. The dialog is static and is built again for the
        // current activity whenever none is showing.
        if (NetworkState.getState(mActivity) == 0) {
            // a new dialog is created only when none is showing
            if (DialogHolder.dialog == null || !DialogHolder.dialog.isShowing()) {
                DialogHolder.builder = new AlertDialog.Builder(mActivity);
                DialogHolder.builder.setMessage("请开启网络");
                DialogHolder.builder.setTitle("网络异常");
                DialogHolder.builder.setPositiveButton("前往", new OpenWirelessSettingsListener(mActivity));
                DialogHolder.builder.setNegativeButton("取消", new DismissDialogListener());
                DialogHolder.dialog = DialogHolder.builder.create();
                if (!DialogHolder.dialog.isShowing()) {
                    DialogHolder.dialog.show();
                }
            }
        }
    }

    @Override
    public Resources getResources() {
        // With the default of true, every resources lookup resets the configuration to defaults,
        // which among other things sets the font scale to 1, so text size ignores the system font
        // size setting.
        if (isNeedUpdateTypefaceSize()) {
            Resources res = super.getResources();
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            res.updateConfiguration(configuration, res.getDisplayMetrics());
            return res;
        }
        return super.getResources();
    }

    public int getStatusHeight() {
        int statusBarHeight = 0;
        // Looks up the platform dimension by name; if the id is 0 the height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // White is the starting status bar color; the immersive branch below may replace it with
        // transparent.
        getWindow().setStatusBarColor(0xFFFFFFFF);
        // A non-null bundle outside SplashActivity means the activity is being recreated from
        // saved state. The static flag limits the splash relaunch to once per process, and
        // key_start_main is passed as false.
        if (savedInstanceState != null && !is_process_save && !(this instanceof SplashActivity)) {// 判断被强制回收了
            is_process_save = true;
            Intent intent = new Intent(BaseActivity.this, SplashActivity.class);
            intent.putExtra("key_start_main", false);
            startActivity(intent);
        }
        if (isNeedImmersive()) {
            // Each setSystemUiVisibility call replaces the flags set before it, so when several of
            // these hooks return true, the last one applied decides the final flags.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (isNeedDarkState()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (isNeedHideStatubar()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (isNeedPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏
        }
        mLayoutInflater = getLayoutInflater();
        if (isNeedTitle()) {
            //基础布局
            LinearLayout linearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(layoutParams);
            //头布局
            View headView = mLayoutInflater.inflate(R.layout.view_head,
                    linearLayout, false);
            mImgReturn = headView.findViewById(R.id.img_head_return);
            mTvTitle = headView.findViewById(R.id.tv_head_title);
            mTvCertain = headView.findViewById(R.id.tv_head_certain);
            mImgCertain = headView.findViewById(R.id.img_head_certain);
            mRlRootTop = headView.findViewById(R.id.rl_head_root_top);
            // The header is padded by the status bar height because the immersive flags let the
            // window draw under the status bar.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                mRlRootTop.setPadding(0, statusBarHeight, 0, 0);
            }
            mImgReturn.setImageResource(R.drawable.btn_back);
            mImgReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            //跟布局
            View contentView = mLayoutInflater.inflate(getRootView(),
                    linearLayout, false);
            //组装布局
            linearLayout.addView(headView);
            // Header and content share a vertical LinearLayout, so the content sits directly below
            // the header.
            linearLayout.addView(contentView);
            setContentView(linearLayout);
        } else {
            if (isNeedStatubar()) {
                createStatusBarView();
                LinearLayout linearLayout = new LinearLayout(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setLayoutParams(layoutParams);
                linearLayout.addView(mStatusBarView);
                linearLayout.addView(mLayoutInflater.inflate(getRootView(), linearLayout, false));
                setContentView(linearLayout);
            } else {
                setContentView(getRootView());
            }
        }
        // mActivity is assigned before initView and initData, so those hooks and the later
        // lifecycle calls that use it see this activity.
        isAlive = true;
        mActivity = BaseActivity.this;
        initView();
        initData(savedInstanceState);
    }

    /**
     * Static, so it keeps its value across activities for the life of the process.
     */
    private static boolean is_process_save;

    @Override
    public void onDestroy() {
        super.onDestroy();
        isAlive = false;
        // A dialog that is still showing is left in place; a dismissed one is dropped along with
        // its builder, so the next checkNet builds a new dialog for the current activity.
        if (DialogHolder.dialog != null && !DialogHolder.dialog.isShowing()) {
            DialogHolder.dialog = null;
            DialogHolder.builder = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(mActivity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The network check runs on every start, not only on creation, for subclasses that enable
        // it.
        if (isNeedCheckNet()) {
            checkNet();
        }
    }

    public boolean isNeedUpdateTypefaceSize() {
        return true;
    }

    public boolean isNeedCheckNet() {
        return false;
    }

    public boolean isNeedPortrait() {
        return true;
    }

    public boolean isNeedImmersive() {
        return true;
    }

    public boolean isNeedDarkState() {
        return false;
    }

    public boolean isNeedHideStatubar() {
        return false;
    }

    public boolean isNeedTitle() {
        return false;
    }

    public boolean isNeedStatubar() {
        return false;
    }

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public abstract void initView();

    public abstract int getRootView();

}
