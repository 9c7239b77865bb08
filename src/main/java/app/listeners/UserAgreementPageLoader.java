/*
 * Runnable that loads the user agreement page into the protocol screen's web view, passing the
 * application context to Urls.userAgree to obtain the address.
 */
package app.listeners;

import android.content.Context;

import com.brivaza.gifmaker.model.Urls;
import com.brivaza.gifmaker.ui.activities.ProtocolActivity;

public class UserAgreementPageLoader implements Runnable {
 private final ProtocolActivity activity;

 public UserAgreementPageLoader(ProtocolActivity activity) {
  this.activity=activity;
 }

 @Override
 public void run() {
  ProtocolActivity parent = activity;
  Context context = parent.getApplicationContext();
  parent.webView.loadUrl(Urls.userAgree(context));
 }
}
