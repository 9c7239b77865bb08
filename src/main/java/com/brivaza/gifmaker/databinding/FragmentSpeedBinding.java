/*
 * Inflates the speed layout into a RelativeLayout root with two required ImageViews, a
 * RecyclerView and a second RelativeLayout, following the same shape as the size binding but with
 * its own ids. Success returns a fully bound holder; failure throws a NullPointerException naming
 * the first absent id in lookup order.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class FragmentSpeedBinding implements ViewBinding {
  /**
   * The root and topView share the RelativeLayout type but are distinct views: topView is found
   * among root's children by top_view_speed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final RecyclerView rvSpeed;

  @NonNull
  public final RelativeLayout topView;

  public FragmentSpeedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNext,
      @NonNull ImageView ivPre, @NonNull RecyclerView rvSpeed, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.rvSpeed = rvSpeed;
    this.topView = topView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with the id of the first required child view that is missing.
    missingId: {
      // Ids carry a _speed suffix that the field names drop, e.g. iv_next_speed fills ivNext.
      id = R.id.iv_next_speed;
      ImageView ivNext = ViewBindings.findChildViewById(root, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pre_speed;
      ImageView ivPre = ViewBindings.findChildViewById(root, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.rv_speed;
      RecyclerView rvSpeed = ViewBindings.findChildViewById(root, id);
      if (rvSpeed == null) {
        break missingId;
      }

      id = R.id.top_view_speed;
      RelativeLayout topView = ViewBindings.findChildViewById(root, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or ClassCastException is thrown.
      return new FragmentSpeedBinding((RelativeLayout) root, ivNext, ivPre, rvSpeed, topView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
