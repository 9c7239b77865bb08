package com.brivaza.gifmaker.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;

import app.support.CustomerServiceHelper;

import app.device.AppUtils;

/**
 * 反馈界面
 */
public class UserFeedbackActivity extends BaseActivity {
  public WebView webView;
  public ProgressBar progressBar;
  public ImageView backButton;

  @Override
  public boolean isNeedStatubar() {
    return true;
  }

  @Override
  public boolean isNeedDarkState() {
    return true;
  }

  @Override
  public void initData(Bundle saveInstance) {
    // Uses webView, so initView must have bound it before initData runs.
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true); // 开启DOM storage API功能

    int currentApiVersion = Build.VERSION.SDK_INT;
    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        super.shouldOverrideUrlLoading(view, url);
        // Returning false for a null URL leaves it to the WebView's default handling.
        if (url == null) return false;

        try {
          if (url.startsWith("weixin://")) { //如果是微信等第三方的scheme,直接跳转到第三方页面
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(intent);
            return true;
          }
        } catch (Exception e) { //防止crash(如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
          return false;
        }

        //处理http和https开头的url
        view.loadUrl(url);
        // Returning true after loadUrl stops the WebView from loading the same URL a second time.
        return true;
      }
    });
    webView.setWebChromeClient(new WebChromeClient() {

      @Override
      public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        progressBar.setProgress(progress);
        // The bar is only ever hidden here, so later page loads in this activity show no progress.
        if (progress == 100) progressBar.setVisibility(View.GONE);
      }

      @Override
      public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        AppUtils.showToast("APP端暂不支持上传图片。 如果您有其他问题，可直接联系客服");
        // The base method returns false, so no chooser opens and the callback goes unused.
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
      }
    });
    // setSafeBrowsingEnabled exists only from API 26, hence the version check.
    if (currentApiVersion >= Build.VERSION_CODES.O) {
      webSettings.setSafeBrowsingEnabled(false);
    }
    // The page loads last, after both clients are set, so its first navigation goes through them.
    webView.loadUrl("https://support.qq.com/product/PRODUCT_ID");
  }

  // 处理回退键由WEB执行
  @Override
  public void onBackPressed() {
    // This is true when at least one page lies behind; otherwise the activity closes.
    if (webView.canGoBack()) {
      webView.goBack();//goBack()表示返回WebView的上一页面
      return;
    }
    super.onBackPressed();
  }

  @Override
  public void initView() {
    changeStatubarColor(Color.WHITE);
    webView = findViewById(R.id.id_feedback_web);
    backButton = findViewById(R.id.id_feedback_back);
    progressBar = findViewById(R.id.id_feedback_progress);
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        UserFeedbackActivity.this.finish();
      }
    });
    findViewById(R.id.id_feedback_qq).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens customer service through CustomerServiceHelper, separately from the web page.
        CustomerServiceHelper.openCustomerService(UserFeedbackActivity.this);
      }
    });
  }

  @Override
  public int getRootView() {
    return R.layout.activity_user_feedback;
  }
}
