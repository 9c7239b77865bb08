/*
 * Inflates the promotion layout and checks for two required children, a FrameLayout and an
 * ImageView, in that order, before wrapping them with the LinearLayout root in an immutable
 * holder. The one-argument inflate passes no parent, so nothing is attached and the root's layout
 * attributes have no parent to build params from.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class FragmentPromotionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivBg;

  public FragmentPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup first stores its id here, so when a view is missing the break leaves id naming
    // exactly that view; if both are absent, ad_container_promotion is reported because it is
    // checked first.
    int id;
    // Leaves the block with the id of the first required child view that is missing.
    missingId: {
      id = R.id.ad_container_promotion;
      FrameLayout adContainer = ViewBindings.findChildViewById(root, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(root, id);
      if (ivBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new FragmentPromotionBinding((LinearLayout) root, adContainer, ivBg);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
