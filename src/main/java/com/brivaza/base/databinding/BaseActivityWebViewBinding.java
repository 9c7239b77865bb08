/*
 * Inflates base_activity_web_view and keeps its root LinearLayout and four child views in fields b
 * to e. The one-argument inflate hands off with no parent and no attaching. The three-argument one
 * inflates, attaches on request and resolves the four views in order. It returns the binding or
 * throws, naming the first id it could not find.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.base.R;

/**
 * Binding for base_activity_web_view: back button, loading progress, page title and the web
 * view.
 */
public final class BaseActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ProgressBar c;

  @NonNull
  public final TextView d;

  @NonNull
  public final WebView e;

  /**
   * Fields take the arguments in order: ivBack in b, progressBar in c, tvTitle in d and webView in
   * e.
   */
  public BaseActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.b = ivBack;
    this.c = progressBar;
    this.d = tvTitle;
    this.e = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false here, parent only shapes the root's layout params. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.base_activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups run in order; the first missing view ends the block and is named in the exception.
    missingId: {
      // Views are searched beneath root, and the lookup returns null when no descendant carries
      // the id.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }

      // The root of base_activity_web_view must be a LinearLayout for this cast.
      return new BaseActivityWebViewBinding((LinearLayout) root, ivBack, progressBar, tvTitle,
          webView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
