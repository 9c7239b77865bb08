/*
 * Binds the protocol layout, which has a LinearLayout root holding a back ImageView, a
 * ProgressBar, a title TextView and a WebView. The inflate overloads inflate the layout and attach
 * it only when asked. They then resolve the four children in order and build the binding, and if
 * any child is absent they throw an exception naming the first missing ID.
 */
package com.brivaza.gifmaker.databinding;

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
import com.brivaza.gifmaker.R;

public final class ActivityProtocolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WebView webView;

  public ActivityProtocolBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ProgressBar loading, @NonNull TextView titleTv, @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.loading = loading;
    this.titleTv = titleTv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params, and false keeps the returned view as the
    // root itself; attaching is done by hand just after.
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The root is attached before
      // the lookups, so a failed lookup leaves it in the parent.
      parent.addView(root);
    }
    int id;
    missingId: {
      // The field back is bound from back_protocol and webView from web_view_protocol, so the
      // field names do not match the layout IDs.
      id = R.id.back_protocol;
      ImageView back = ViewBindings.findChildViewById(root, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(root, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(root, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.web_view_protocol;
      WebView webView = ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, the same type as the rootView
      // field.
      return new ActivityProtocolBinding((LinearLayout) root, back, loading, titleTv,
          webView);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
