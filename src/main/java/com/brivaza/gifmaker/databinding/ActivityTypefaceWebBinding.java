/*
 * Inflates the activity_typeface_web layout and binds its root LinearLayout, a back ImageView, a
 * title TextView and a WebView. The one-argument inflate delegates to the three-argument one. That
 * method inflates the layout, optionally attaches it to the parent, and then resolves the children
 * by id in the order back button, title, web view. The first child not found stops the search and
 * is reported by resource name in a NullPointerException.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivaza.gifmaker.R;

public final class ActivityTypefaceWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  public ActivityTypefaceWebBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTypefaceWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the result stays detached and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypefaceWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the optional attach is a separate step.
    View root = inflater.inflate(R.layout.activity_typeface_web, parent, false);
    // Attaching happens before any lookup, so a failed lookup still leaves root added to parent. A
    // true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    // On a missing child, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(root, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups run in field order, so if both the title and the web view are absent, only the
      // title's id is reported.
      id = R.id.tv_title_typeface_web;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view_typeface_web;
      WebView webView = ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout, or the cast throws.
      return new ActivityTypefaceWebBinding((LinearLayout) root, btnBack, tvTitle, webView);
    }
    // The message carries the full resource name, package:id/entry, of the first missing child.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
