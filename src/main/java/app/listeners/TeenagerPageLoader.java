/*
 * Runnable that loads the address from Urls.teenager into the protocol screen's web view when it
 * runs.
 */
package app.listeners;

import com.brivaza.gifmaker.model.Urls;
import com.brivaza.gifmaker.ui.activities.ProtocolActivity;

public class TeenagerPageLoader implements Runnable {
 private final ProtocolActivity activity;

 public TeenagerPageLoader(ProtocolActivity activity) {
  this.activity=activity;
 }

 @Override
 public void run() {
  activity.webView.loadUrl(Urls.teenager());
 }
}
