/*
 * Runs an image search in a WebView by appending the typed text to the URL prefix of the chosen
 * engine and loading the result. The engine choice is saved in Prefs under
 * "sticker_default_engine" and restored, with its icon, on the next start. The keyboard opens when
 * the page starts. Pressing the search action or Enter searches. The button beside the input
 * either searches or closes the page, depending on its label, which follows whether the input is
 * empty. Long presses on the page go to ImageLongClickListener, and each search shows a snackbar
 * hint about long-pressing images to download.
 */
package com.brivaza.gifmaker.ui.activities;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;

import app.media.Prefs;
import app.listeners.ImageLongClickListener;
import sticker.StickerWebViewClient;

/**
 * 表情下载页面
 */
public class StickerDownloadActivity extends BaseActivity implements View.OnClickListener {
    public static final int zero = 0;


    public ImageView engineIcon;
    public EditText searchInput;
    public TextView searchButton;
    public WebView webView;
    public LinearLayout enginePanel;
    public LinearLayout bingOption;
    public LinearLayout sogouOption;
    public LinearLayout baiduOption;

    public Handler handler = new Handler(Looper.myLooper());

    /**
     * The URL prefix that search() appends the raw query to. It is set from Prefs in initData and
     * by the engine options in onClick.
     */
    public String searchEngine;

    @Override
    public int getRootView() {
        return R.layout.activity_sticker_download;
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
    public boolean isNeedStatubar() {
        return false;
    }

    @Override
    public void initData(Bundle bundle) {
        String value = Prefs.getString2("sticker_default_engine","");
        //根据保存的搜索引擎地址显示对应图标
        if (TextUtils.isEmpty(value)){
            searchEngine = "https://cn.bing.com/images/search?q=";
            engineIcon.setBackgroundResource(R.drawable.sticker_bing_icon);
        }else{
            searchEngine = value;
            // The icon is chosen by the saved URL's prefix. A saved value that matches none of the
            // three prefixes is still used for searching but leaves the icon as the layout set it.
            if (value.startsWith("https://pic.sogou.com/pics")){
                engineIcon.setBackgroundResource(R.drawable.sticker_sogou_icon);
            }else if (searchEngine.startsWith("https://cn.bing.com")){
                engineIcon.setBackgroundResource(R.drawable.sticker_bing_icon);
            }else if (searchEngine.startsWith("https://m.baidu.com/sf/vsearch")){
                engineIcon.setBackgroundResource(R.drawable.sticker_baidu_icon);
            }
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled, zoom is allowed, and the cache is skipped, so each search loads
        // fresh results.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // setSafeBrowsingEnabled exists only from API 26, hence the version check.
            webView.getSettings().setSafeBrowsingEnabled(false);
        }
        webView.setWebViewClient(new StickerWebViewClient(this));
        // Page navigation goes through StickerWebViewClient, and long presses on the page go to
        // ImageLongClickListener.
        webView.setOnLongClickListener(new ImageLongClickListener(this));
    }

    @Override
    public void initView() {
        engineIcon = findViewById(R.id.sticker_engine_icon);
        searchInput = findViewById(R.id.sticker_input);
        searchButton = findViewById(R.id.sticker_back_button);
        webView = findViewById(R.id.sticker_web_view);
        enginePanel = findViewById(R.id.sticker_engine_panel);
        bingOption = findViewById(R.id.sticker_bing_option);
        sogouOption = findViewById(R.id.sticker_sogou_option);
        baiduOption = findViewById(R.id.sticker_baidu_option);

        searchButton.setOnClickListener(this);
        engineIcon.setOnClickListener(this);
        bingOption.setOnClickListener(this);
        sogouOption.setOnClickListener(this);
        baiduOption.setOnClickListener(this);

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter arrives as a DOWN event and then an UP event. The UP is
                // ignored, so one press searches once. The IME search action with a null event
                // passes through.
                if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
                    return false;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // Posting waits until the input is attached to the window, so focus and the soft keyboard
        // request take effect.
        searchInput.post(new Runnable() {
            @Override
            public void run() {
                searchInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(searchInput, 0);
                }
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label is switched by whether the input is empty. onClick later reads the
                // label to decide between closing and searching.
                if (TextUtils.isEmpty(s.toString())) {
                    searchButton.setText("");
                } else {
                    searchButton.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The query is appended as typed to the prefix. A prefix ending in "q=" plus "cat" loads that
     * prefix followed by "cat".
     */
    public final void search() {
        String url = searchEngine + searchInput.getText().toString();
        webView.loadUrl(url);
        // The keyboard is hidden after loading so the results are not covered.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        Snackbar.make(webView,"长按图片下载",Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sticker_bing_option:
                // Each engine option does the same four steps: set the prefix, save it so the next
                // start restores it, swap the icon and close the panel.
                searchEngine = "https://cn.bing.com/images/search?q=";
                Prefs.putString("sticker_default_engine","https://cn.bing.com/images/search?q=");
                engineIcon.setBackgroundResource(R.drawable.sticker_bing_icon);
                enginePanel.setVisibility(View.GONE);
                break;
            case R.id.sticker_sogou_option:
                searchEngine = "https://pic.sogou.com/pics?query=";
                Prefs.putString("sticker_default_engine","https://pic.sogou.com/pics?query=");
                engineIcon.setBackgroundResource(R.drawable.sticker_sogou_icon);
                enginePanel.setVisibility(View.GONE);
                break;
            case R.id.sticker_baidu_option:
                // The same string is stored, so a restart searches with exactly this prefix.
                searchEngine = "https://image.baidu.com/search/index?\ntn=baiduimage&ipn=r&ct=201326592&cl=2&lm=-1&st=-1&fm=detail&fr=&hs=0&xthttps=111110&sf=1&fmq=1646812427568_R&pv=&ic=0&nc=1&z=&se=&showtab=0&fb=0&width=&height=&face=0&istype=2&ie=utf-8&word=";
                Prefs.putString("sticker_default_engine",
                        "https://image.baidu.com/search/index?\ntn=baiduimage&ipn=r&ct=201326592&cl=2&lm=-1&st=-1&fm=detail&fr=&hs=0&xthttps=111110&sf=1&fmq=1646812427568_R&pv=&ic=0&nc=1&z=&se=&showtab=0&fb=0&width=&height=&face=0&istype=2&ie=utf-8&word=");
                engineIcon.setBackgroundResource(R.drawable.sticker_baidu_icon);
                enginePanel.setVisibility(View.GONE);
                break;
            case R.id.sticker_engine_icon:
                // The icon toggles the engine panel open and closed.
                if (enginePanel.getVisibility() == View.VISIBLE) {
                    enginePanel.setVisibility(View.GONE);
                } else {
                    enginePanel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.sticker_back_button:
                // The button's current label, set by the text watcher, decides whether it closes
                // the page or runs the search.
                if (searchButton.getText().equals("")) {
                    finish();
                } else {
                    search();
                }
                break;
        }
    }
}
