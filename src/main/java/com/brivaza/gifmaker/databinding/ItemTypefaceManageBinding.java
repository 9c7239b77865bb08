/*
 * Wraps the item_typeface_manage layout: a RelativeLayout root, two ImageViews and a TextView.
 * inflate resolves iv_delete, iv_move and then tv_typeface_typeface_manage, and builds a binding
 * only when all three are found; the first missing one ends the search and is named in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ItemTypefaceManageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMove;

  /**
   * Filled from the id tv_typeface_typeface_manage, not tv_typeface.
   */
  @NonNull
  public final TextView tvTypeface;

  public ItemTypefaceManageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivMove, @NonNull TextView tvTypeface) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivMove = ivMove;
    this.tvTypeface = tvTypeface;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypefaceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypefaceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens just below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_typeface_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // After a break, id holds the failed lookup, for example iv_move when the delete icon was
    // found but the move icon was not, and getResourceName renders it as package:id/iv_move.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(root, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_move;
      ImageView ivMove = ViewBindings.findChildViewById(root, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.tv_typeface_typeface_manage;
      TextView tvTypeface = ViewBindings.findChildViewById(root, id);
      if (tvTypeface == null) {
        break missingId;
      }

      return new ItemTypefaceManageBinding((RelativeLayout) root, ivDelete, ivMove, tvTypeface);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
