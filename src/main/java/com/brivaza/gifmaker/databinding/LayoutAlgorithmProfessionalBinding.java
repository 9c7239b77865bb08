/*
 * Inflates the layout_algorithm_professional resource and binds five of its descendants to final
 * public fields: two ImageViews, a LinearLayout and two RelativeLayouts, with the top
 * RelativeLayout kept as rootView. The one-argument inflate delegates with no parent. The
 * three-argument form inflates the tree detached and adds it to the parent if asked. It then looks
 * up iv_minus, iv_plus, ll_algorithm_dither, rl_color and rl_dither in that order, and the first
 * absent id stops the lookups and raises a NullPointerException naming it.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class LayoutAlgorithmProfessionalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout llAlgorithmDither;

  @NonNull
  public final RelativeLayout rlColor;

  @NonNull
  public final RelativeLayout rlDither;

  /**
   * Keeps the views as given, with no lookup or null check of its own.
   */
  public LayoutAlgorithmProfessionalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMinus, @NonNull ImageView ivPlus,
      @NonNull LinearLayout llAlgorithmDither, @NonNull RelativeLayout rlColor,
      @NonNull RelativeLayout rlDither) {
    this.rootView = rootView;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.llAlgorithmDither = llAlgorithmDither;
    this.rlColor = rlColor;
    this.rlDither = rlDither;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlgorithmProfessionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlgorithmProfessionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so that root is this layout's top view rather than the parent;
    // a non-null parent only shapes the layout params.
    View root = inflater.inflate(R.layout.layout_algorithm_professional, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(root, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(root, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ll_algorithm_dither;
      LinearLayout llAlgorithmDither = ViewBindings.findChildViewById(root, id);
      if (llAlgorithmDither == null) {
        break missingId;
      }

      id = R.id.rl_color;
      RelativeLayout rlColor = ViewBindings.findChildViewById(root, id);
      if (rlColor == null) {
        break missingId;
      }

      id = R.id.rl_dither;
      RelativeLayout rlDither = ViewBindings.findChildViewById(root, id);
      if (rlDither == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout, or this cast throws a
      // ClassCastException.
      return new LayoutAlgorithmProfessionalBinding((RelativeLayout) root, ivMinus, ivPlus,
          llAlgorithmDither, rlColor, rlDither);
    }
    String missingId = root.getResources().getResourceName(id);
    // If the root was attached above, it stays in the parent when this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
