/*
 * Inflates the activity_vip_protocol layout and binds its root LinearLayout, a ProgressBar and a
 * WebView. The full inflate method inflates against an optional parent and attaches if asked. It
 * then looks up the progress bar and then the web view, and returns a binding only if both are
 * found. Otherwise it names the first missing one in a NullPointerException.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivaza.gifmaker.R;

public final class ActivityVipProtocolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Both child arguments come from inflate already checked non-null.
   */
  public ActivityVipProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is handled separately.
    View root = inflater.inflate(R.layout.activity_vip_protocol, parent, false);
    // Requires a non-null parent when true; the root stays attached even if a lookup below fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // If both children are absent, only the progress bar's id is reported, because it is checked
    // first.
    missingId: {
      id = R.id.progress_bar_vip_protocol;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view_vip_protocol;
      WebView webView = ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast.
      return new ActivityVipProtocolBinding((LinearLayout) root, progressBar, webView);
    }
    // The package:id/entry name of the missing child goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
