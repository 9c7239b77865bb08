package app.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivaza.gifmaker.ui.activities.GifDownloadActivity;

/**
 * Keeps the GIF search pages inside the activity's web view. Links with a scheme other than http
 * or https (app-launch links of the search sites) are not followed.
 */
public class GifDownloadWebClient extends WebViewClient {
    public final GifDownloadActivity activity;

    public GifDownloadWebClient(GifDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            view.loadUrl(url);
        }
        return true;
    }
}
