/*
 * Binds the layout of a web payment screen, holding its progress bar, toolbar image, toolbar text
 * and web view. inflate finds these four children by id in that order and builds the binding, or
 * throws a NullPointerException that names the first id it cannot find. The progress bar, toolbar
 * text and web view are each stored in two fields, so either name reaches the same view.
 */
package com.brivaza.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivaza.pay.R;

public final class ActivityAlipayWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final AppCompatImageView toolbar;

  @NonNull
  public final ProgressBar b;

  @NonNull
  public final TextView c;

  @NonNull
  public final WebView d;

  /**
   * toolbarText fills both textView and c, progressBar also fills b, and webView also fills d.
   */
  public ActivityAlipayWebBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatImageView toolbar,
      @NonNull TextView toolbarText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textView = toolbarText;
    this.webView = webView;
    this.toolbar = toolbar;
    this.b = progressBar;
    this.c = toolbarText;
    this.d = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlipayWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlipayWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_alipay_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the view currently looked up, so a missing one can be reported
    int id;
    missingId: {
      id = R.id.progress_bar_alipay_web;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppCompatImageView toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_text_alipay_web;
      TextView toolbarText = ViewBindings.findChildViewById(root, id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ActivityAlipayWebBinding((LinearLayout) root, progressBar, toolbar,
          toolbarText, webView);
    }
    // id holds the lookup that failed. For example, if every view is present except web_view, the
    // message names web_view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
