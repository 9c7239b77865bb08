/*
 * Inflates the layout_frame_header resource and binds its top RelativeLayout plus one descendant,
 * the AppCompatImageView iv_back, into final fields. Both inflate methods end in the
 * three-argument form. It inflates the tree detached, attaches it if asked, and raises a
 * NullPointerException naming iv_back if that view is absent.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class LayoutFrameHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  public LayoutFrameHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFrameHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFrameHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so root is the header, not the parent; attaching it below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_frame_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      // The lookup is generic, so a view with this id that is not an AppCompatImageView fails here
      // with a ClassCastException, not with the missing-view error.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout, or this cast throws a
      // ClassCastException.
      return new LayoutFrameHeaderBinding((RelativeLayout) root, ivBack);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
