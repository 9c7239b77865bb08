/*
 * Runnable that points the protocol page's web view at the privacy policy address from Urls when
 * it runs.
 */
package app.listeners;

import com.brivaza.gifmaker.model.Urls;
import com.brivaza.gifmaker.ui.activities.ProtocolActivity;

public class PrivacyPageLoader implements Runnable {
 private final ProtocolActivity activity;

 public PrivacyPageLoader(ProtocolActivity activity) {
  this.activity=activity;
 }

 @Override
 public void run() {
  activity.webView.loadUrl(Urls.privacy());
 }
}
