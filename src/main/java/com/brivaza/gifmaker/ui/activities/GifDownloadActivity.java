/*
 * Opens a search page for a label inside a WebView. initView reads the "label" extra and the
 * stored "default_engine" value, builds the address with FilePaths.buildUrl, and posts a
 * GifDownloadLoadRunnable to the WebView to do the loading. Back presses step through the WebView
 * history before leaving the screen.
 */
package com.brivaza.gifmaker.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;

import app.media.Prefs;
import app.listeners.GifDownloadLoadRunnable;

import util.FilePaths;

public class GifDownloadActivity extends BaseActivity {

    public ImageView backView;

    public WebView webView;

    public long lastBackPressTime;
    public static final int DEFAULT_FLAG = 0;
    
    @Override
    public void initView() {
        backView = findViewById(R.id.back_icon);
        TextView titleText = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent data = getIntent();
        String label = data.getStringExtra("label");
        String engine = Prefs.getString("default_engine", "");
        // A missing or empty engine value means no address can be built, so the activity closes at
        // once.
        if(TextUtils.isEmpty(engine)) {
            Toast.makeText(mActivity,"搜索引擎出错",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        String builtUrl = FilePaths.buildUrl(engine,label);
        // post queues the runnable on the UI thread instead of running it inline during initView.
        webView.post(new GifDownloadLoadRunnable(this, builtUrl));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getRootView() {
        return R.layout.activity_gif_download;
    }

    @Override
    public boolean isNeedImmersive() {
        return false;
    }

    @Override
    public boolean isNeedStatubar() {
        return false;
    }

    @Override
    public boolean isNeedDarkState() {
        return true;
    }

    /**
     * A press less than 500 ms after the recorded time calls finish. The recorded time is only
     * updated on slower presses. In both cases, execution continues: the WebView goes back a page
     * if it can, and otherwise default back handling runs.
     */
    @Override
    public void onBackPressed() {

        boolean doubleClick = false;
        if (System.currentTimeMillis() - lastBackPressTime < 500) {
            doubleClick = true;
        } else {
            lastBackPressTime = System.currentTimeMillis();
        }

        if (doubleClick) {
            finish();
        }

        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
