/*
 * Inflates the size layout into a ConstraintLayout root holding two required ImageViews, a
 * RecyclerView and a RelativeLayout. Lookups run in a fixed order inside a labeled block, so the
 * first missing child ends it and its id becomes the NullPointerException message; when all exist
 * the constructor receives them positionally.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class FragmentSizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from iv_next_size, not iv_next; likewise ivPre comes from iv_pre_size.
   */
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final RecyclerView rvSize;

  @NonNull
  public final RelativeLayout topView;

  public FragmentSizeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNext,
      @NonNull ImageView ivPre, @NonNull RecyclerView rvSize, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.rvSize = rvSize;
    this.topView = topView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id is assigned before each lookup and read after the block, which is why it is declared
    // outside the label.
    int id;
    // Leaves the block with the id of the first required child view that is missing.
    missingId: {
      id = R.id.iv_next_size;
      ImageView ivNext = ViewBindings.findChildViewById(root, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pre_size;
      ImageView ivPre = ViewBindings.findChildViewById(root, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.rv_size;
      RecyclerView rvSize = ViewBindings.findChildViewById(root, id);
      if (rvSize == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(root, id);
      if (topView == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout fails here with ClassCastException, after
      // all four children were found.
      return new FragmentSizeBinding((ConstraintLayout) root, ivNext, ivPre, rvSize, topView);
    }
    String missingId = root.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, in the
    // package:type/entry form getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
