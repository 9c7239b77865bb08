/*
 * Shows one of three agreement pages in a WebView and sets a matching title, chosen by the integer
 * "type" intent extra. A progress bar tracks page loading and is hidden once loading completes.
 * initData enables JavaScript, attaches the progress client and hands loading to a page-loader
 * object. It uses the views that initView looks up, so initView must run first.
 */
package com.brivaza.gifmaker.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;

import app.listeners.PrivacyPageLoader;
import app.listeners.TeenagerPageLoader;
import app.listeners.UserAgreementPageLoader;

/**
 * 用户协议页面
 */

public class ProtocolActivity extends BaseActivity {

    public ImageView backButton;
    public TextView titleText;
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public int getRootView() {
        return R.layout.activity_protocol;
    }

    @Override
    public boolean isNeedDarkState() {
        return true;
    }

    @Override
    public boolean isNeedStatubar() {
        return false;
    }

    @Override
    public boolean isNeedImmersive() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar mirrors the WebView's 0–100 progress. At exactly 100 it is hidden, and
                // nothing in this activity makes it visible again, even if the page reloads.
                progressBar.setProgress(newProgress);
                if(newProgress == 100){
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // A missing extra defaults to 0, which selects the user agreement. A value of 3 selects
        // the children/teen protection rules, and any other value, for example 1 or 2, falls
        // through to the privacy agreement.
        int type = getIntent().getIntExtra("type", 0);
        if(type == 0){ //用户协议
            titleText.setText("用户协议");
            // Posting the loader to the WebView's queue defers the load until after initData
            // returns, still on the main thread. Each loader receives this activity.
            webView.post(new UserAgreementPageLoader(this));
        }else if(type == 3){
            titleText.setText("儿童/青少年个人信息保护规则");
            webView.post(new TeenagerPageLoader(this));
        }else{
            titleText.setText("隐私协议");
            webView.post(new PrivacyPageLoader(this));
        }
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.web_html);
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);
        progressBar = findViewById(R.id.progress_bar);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
