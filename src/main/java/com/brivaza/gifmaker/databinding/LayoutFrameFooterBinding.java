/*
 * Inflates the layout_frame_footer resource and wraps only its top ConstraintLayout, since no
 * child views are bound; callers reach the footer through getRoot or rootView.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivaza.gifmaker.R;

public final class LayoutFrameFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutFrameFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFrameFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFrameFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The footer is inflated detached so root is the footer itself; it is added to the parent only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_frame_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With no ids to look up, this null test is the only check, and its message names the field
    // rather than a resource id.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's top element must be a ConstraintLayout, or this cast throws a
    // ClassCastException.
    return new LayoutFrameFooterBinding((ConstraintLayout) root);
  }
}
