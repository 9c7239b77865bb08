/*
 * Inflates the activity_user_feedback layout and exposes its root LinearLayout, two ImageViews
 * (back and close), a ProgressBar and a WebView. The static inflate methods are the way in. The
 * longer one inflates the layout against an optional parent, attaches it only when asked, and then
 * checks the four children one by one. It builds the binding only when every child resolves.
 * Otherwise the labelled block is exited early, and the id of the first child that failed is
 * turned into a resource name for the exception.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivaza.gifmaker.R;

public final class ActivityUserFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  public ActivityUserFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnClose, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false flag: no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; attaching is handled by the next step.
    View root = inflater.inflate(R.layout.activity_user_feedback, parent, false);
    // Requires a non-null parent when the flag is true. The add runs before the lookups, so root
    // may be left in parent if a lookup then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // Four lookups in fixed order. For example, if both btn_close and the progress bar are absent,
    // the search stops at btn_close and that is the id reported.
    missingId: {
      id = R.id.btn_back_user_feedback;
      ImageView btnBack = ViewBindings.findChildViewById(root, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(root, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.progress_bar_user_feedback;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view_user_feedback;
      WebView webView = ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }

      // Every child was found, so all constructor arguments are non-null. The root must be a
      // LinearLayout for the cast to succeed.
      return new ActivityUserFeedbackBinding((LinearLayout) root, btnBack, btnClose,
          progressBar, webView);
    }
    // Turns the int id into its package:id/entry name so the message says which view was missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
