/*
 * Wraps the item_vip_card layout: a RelativeLayout root, an ImageView and two TextViews. inflate
 * resolves iv_template, tv_price and tv_price_vip in that order; the first absent one ends the
 * search and is named in a NullPointerException, and a binding is built only when all three are
 * found.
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

public final class ItemVipCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTemplate;

  @NonNull
  public final TextView tvPrice;

  /**
   * Filled from the id tv_price_vip, while tvPrice comes from tv_price.
   */
  @NonNull
  public final TextView tvUnitPrice;

  public ItemVipCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTemplate,
      @NonNull TextView tvPrice, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.ivTemplate = ivTemplate;
    this.tvPrice = tvPrice;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done below, so the parent only shapes layout params now and must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_template;
      ImageView ivTemplate = ViewBindings.findChildViewById(root, id);
      if (ivTemplate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(root, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only after both iv_template and tv_price were found, so a throw from here names
      // tv_price_vip.
      id = R.id.tv_price_vip;
      TextView tvUnitPrice = ViewBindings.findChildViewById(root, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new ItemVipCardBinding((RelativeLayout) root, ivTemplate, tvPrice, tvUnitPrice);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
