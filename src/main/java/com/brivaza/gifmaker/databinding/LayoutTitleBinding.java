/*
 * Inflates the layout_title resource and binds three descendants: the ImageView iv_frame_back, the
 * AppCompatImageView iv_help and the TextView txt_title, with the top RelativeLayout as rootView.
 * The three-argument inflate does the work for both entry points. It checks the ids in that order
 * and raises a NullPointerException naming the first one absent.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This field is typed as a plain ImageView while ivHelp is an AppCompatImageView, so only
   * ivHelp's type exposes the AppCompat methods.
   */
  @NonNull
  public final ImageView ivFrameBack;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final TextView txtTitle;

  public LayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFrameBack,
      @NonNull AppCompatImageView ivHelp, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivFrameBack = ivFrameBack;
    this.ivHelp = ivHelp;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so root is the title bar, not the parent; attaching it below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_frame_back;
      // findChildViewById casts to the variable's type, so a view with this id of a class that is
      // not an ImageView throws a ClassCastException here.
      ImageView ivFrameBack = ViewBindings.findChildViewById(root, id);
      if (ivFrameBack == null) {
        break missingId;
      }

      id = R.id.iv_help;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(root, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(root, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout, or this cast throws a
      // ClassCastException.
      return new LayoutTitleBinding((RelativeLayout) root, ivFrameBack, ivHelp, txtTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    // When attachToParent was true, the root is already in the parent at this point and is not
    // removed before the exception propagates.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
