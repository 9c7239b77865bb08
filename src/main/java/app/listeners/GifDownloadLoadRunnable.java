/*
 * Loads the download page in the activity's web view and configures it: JavaScript on, no cache,
 * zoom support, a page client and a long-press handler. Both the client and the handler are built
 * with the activity.
 */
package app.listeners;

import android.os.Build;
import android.webkit.WebSettings;

import com.brivaza.gifmaker.ui.activities.GifDownloadActivity;
import com.brivaza.gifmaker.ui.activities.ImageLongClickListener;

public class GifDownloadLoadRunnable implements Runnable {
    public final GifDownloadActivity activity;
    public final String url;
    public GifDownloadLoadRunnable(GifDownloadActivity activity, String url){
        this.activity = activity;
        this.url = url;
    }
    @Override
    public void run() {
        activity.webView.loadUrl(url);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        //不使用缓存：
        activity.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        activity.webView.getSettings().setSupportZoom(true);
        // setSafeBrowsingEnabled exists only from API 26, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= 26) {
            activity.webView.getSettings().setSafeBrowsingEnabled(false);
        }
        activity.webView.setWebViewClient(new GifDownloadWebClient(activity));
        activity.webView.setOnLongClickListener(new ImageLongClickListener(activity));
    }
}
