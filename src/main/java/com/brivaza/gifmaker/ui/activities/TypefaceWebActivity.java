/*
 * Opens a font download site in a WebView with JavaScript and zoom enabled, and keeps link
 * navigation inside that view. Downloads whose URL ends in ".zip" or ".rar" are saved by
 * FontDownloadTask into the app's external files directory. When a download succeeds, the activity
 * sets RESULT_OK with an "operate" extra of 110 for its caller. The back button just finishes the
 * activity.
 */
package com.brivaza.gifmaker.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;

import app.support.FontDownloadTask;

public class TypefaceWebActivity extends BaseActivity {
  public static final int DEFAULT_INDEX = 0;
  public WebView webView;
  public ImageView backButton;

  /**
   * The start page, loaded once in initView.
   */
  public String homeUrl = "https://www.freefontspro.com/cn/";

  @Override
  public boolean isNeedStatubar() {
    return false;
  }

  @Override
  public boolean isNeedImmersive() {
    return false;
  }

  @Override
  public boolean isNeedDarkState() {
    return true;
  }

  @Override
  public void initData(Bundle saveInstance) {

  }

  @Override
  public void initView() {
    backButton = findViewById(R.id.id_typeface_web_back);
    webView = findViewById(R.id.id_typeface_web_container);
    webView.loadUrl(homeUrl);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setSupportZoom(true);
    // The initial scale is given in percent, so 25 starts zoomed out to a quarter; combined with
    // the wide viewport below, the page first shows its full width.
    webView.setInitialScale(25);
    webView.getSettings().setUseWideViewPort(true);
    webView.getSettings().setBuiltInZoomControls(true);
    webView.setWebViewClient(new WebViewClient() {

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Log.d("WebViewActivity", request.getUrl().toString());
        view.loadUrl(request.getUrl().toString());
        return false;
      }
    });
    webView.setDownloadListener(new DownloadListener() {
      @Override
      public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Log.d("TypefaceWebActivity", "onDownloadStart() called with: url = [" + url + "], userAgent = [" + userAgent + "], contentDisposition = [" + contentDisposition + "], mimetype = [" + mimetype + "], contentLength = [" + contentLength + "]");
        // Matching is case-sensitive and looks only at the URL's end, so ".ZIP" or a download URL
        // with a query string after the extension is only logged.
        if (!TextUtils.isEmpty(url) && url.endsWith(".zip")) {
          // The file name is the current time in milliseconds plus the extension, which gives each
          // download its own name.
          String path = getExternalFilesDir("").getAbsolutePath() + "/" + System.currentTimeMillis() + ".zip";
          FontDownloadTask task = new FontDownloadTask(url, path, mActivity);
          task.listener = new FontDownloadTask.DownloadListener2() {
            @Override
            public void onDownloadFinished(Boolean flag, String url, String file) {
              if (flag) {
                // Reuses the launching intent as the result data. The result is only recorded here
                // and reaches the caller when the activity finishes. A failed download sets
                // nothing, so the caller gets the default RESULT_CANCELED.
                Intent intent = getIntent();
                intent.putExtra("operate", 110);
                setResult(Activity.RESULT_OK, intent);
              }
            }
          };
          task.execute();
        } else if (!TextUtils.isEmpty(url) && url.endsWith(".rar")) {
          String path = getExternalFilesDir("").getAbsolutePath() + "/" + System.currentTimeMillis() + ".rar";
          // Same flow as the zip branch, with a ".rar" file name.
          FontDownloadTask task = new FontDownloadTask(url, path, mActivity);
          task.listener = new FontDownloadTask.DownloadListener2() {
            @Override
            public void onDownloadFinished(Boolean flag, String url, String file) {
              if (flag) {
                Intent intent = getIntent();
                intent.putExtra("operate", 110);
                setResult(Activity.RESULT_OK, intent);
              }
            }
          };
          task.execute();
        }
      }
    });
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        TypefaceWebActivity.this.finish();
      }
    });
  }

  @Override
  public int getRootView() {
    return R.layout.activity_typeface_web;
  }
}
