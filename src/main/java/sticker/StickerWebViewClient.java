package sticker;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivaza.gifmaker.ui.activities.StickerDownloadActivity;

/**
 * Keeps the image search pages inside the sticker download screen's web view. Links with a
 * scheme other than http or https (app-launch links of the search sites) are not followed.
 */
public class StickerWebViewClient extends WebViewClient {
    public final StickerDownloadActivity activity;

    public StickerWebViewClient(StickerDownloadActivity activity) {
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
