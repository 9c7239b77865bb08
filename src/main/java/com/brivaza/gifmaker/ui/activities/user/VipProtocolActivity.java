/*
 * Displays the VIP payment agreement as a web page in a WebView, with a progress bar that follows
 * the load and disappears once the load completes. initView binds the views, titles the screen and
 * makes the back icon finish the activity. initData then enables JavaScript, queues the page load
 * and attaches the progress listener.
 */
package com.brivaza.gifmaker.ui.activities.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;

public class VipProtocolActivity extends BaseActivity {

    // 协议网址
    static final String PROTOCOL_URL = "https://www.gifapp.example/static/projs/gifmaker/vip.html";

    public ProgressBar progressBar;

    public WebView webView;

    @Override
    public int getRootView() {
        return R.layout.activity_vip_protocol;
    }

    @Override
    public boolean isNeedTitle() {
        return true;
    }

    @Override
    public boolean isNeedDarkState() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        webView.getSettings().setJavaScriptEnabled(true);

        // The load is posted to the WebView's queue, so it starts only after initData returns,
        // when the Chrome client below is already attached.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(PROTOCOL_URL);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100. At 100 the bar is set to GONE, taking it out of the
                // layout, and nothing here shows it again.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initView() {
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView = (WebView) findViewById(R.id.web_view);
        mTvTitle.setText("支付协议");
        mImgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
