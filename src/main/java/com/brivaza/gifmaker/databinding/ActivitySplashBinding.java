/*
 * Inflates activity_splash and binds its ConstraintLayout root, a FrameLayout, an ImageView and a
 * RelativeLayout as final fields. The three-argument inflate resolves the three children in order
 * and returns a binding only if all exist; otherwise it throws a NullPointerException naming the
 * first id not found.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Requires the androidx ConstraintLayout as the layout's top element, since inflate casts the
   * root to it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivSkip;

  @NonNull
  public final RelativeLayout rlBottom;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivSkip,
      @NonNull RelativeLayout rlBottom) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivSkip = ivSkip;
    this.rlBottom = rlBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so the returned view is the layout's root, not parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is reassigned before each lookup so that, after a break, it names exactly the view that
    // failed.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(root, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      ImageView ivSkip = ViewBindings.findChildViewById(root, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(root, id);
      if (rlBottom == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) root, flContainer, ivSkip, rlBottom);
    }
    // Example: with fl_container found and iv_skip missing, the message ends in package:id/iv_skip
    // and rl_bottom is not checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
