/*
 * Inflates the VIP dialog layout and holds its LinearLayout root and three TextViews, each also
 * reachable through a one-letter alias set in the constructor. The three-argument inflate finds
 * tv_explain, tv_full and tv_title in that order and throws a NullPointerException for the first
 * missing. The one-argument form passes no parent.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

/**
 * A view binding class for the layout file dialog_vip.xml.
 */
public final class DialogVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds tv_explain; textView2 holds tv_full and textView3 holds tv_title.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * b, c and d refer to the same views as textView, textView2 and textView3.
   */
  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  public DialogVipBinding(@NonNull LinearLayout root, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.root = root;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.b = textView;
    this.c = textView2;
    this.d = textView3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the conditional addView attaches and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.tv_explain;
      TextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_full;
      TextView textView2 = ViewBindings.findChildViewById(root, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textView3 = ViewBindings.findChildViewById(root, id);
      if (textView3 == null) {
        break missingId;
      }

      // Needs a LinearLayout as the layout's top element.
      return new DialogVipBinding((LinearLayout) root, textView, textView2, textView3);
    }
    // Example: with tv_explain found but tv_full absent, the message ends in id/tv_full.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
