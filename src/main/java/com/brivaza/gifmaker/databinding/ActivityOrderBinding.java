/*
 * Inflates the activity_order layout and binds its LinearLayout root plus eight child views, two
 * ImageViews, two RelativeLayouts and four TextViews, to final fields. inflate builds the tree,
 * optionally adds it to a parent, then looks up each id in order. It constructs the binding only
 * if all eight are found; otherwise it throws a NullPointerException naming the first absent id.
 * getRoot returns the inflated root.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ActivityOrderBinding implements ViewBinding {
  /**
   * inflate casts the layout's top view to LinearLayout, so the layout root must be that type or a
   * ClassCastException is thrown.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderBack;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final RelativeLayout rlOrderList;

  @NonNull
  public final RelativeLayout rlTopOrderBack;

  @NonNull
  public final TextView tvOrderAll;

  @NonNull
  public final TextView tvOrderNoPay;

  @NonNull
  public final TextView tvOrderPay;

  @NonNull
  public final TextView tvOrderTitle;

  /**
   * Takes the views as given, without null checks; inflate supplies only views it has confirmed
   * are present.
   */
  public ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderBack,
      @NonNull ImageView ivTopBack, @NonNull RelativeLayout rlOrderList,
      @NonNull RelativeLayout rlTopOrderBack, @NonNull TextView tvOrderAll,
      @NonNull TextView tvOrderNoPay, @NonNull TextView tvOrderPay, @NonNull TextView tvOrderTitle) {
    this.rootView = rootView;
    this.ivOrderBack = ivOrderBack;
    this.ivTopBack = ivTopBack;
    this.rlOrderList = rlOrderList;
    this.rlTopOrderBack = rlTopOrderBack;
    this.tvOrderAll = tvOrderAll;
    this.tvOrderNoPay = tvOrderNoPay;
    this.tvOrderPay = tvOrderPay;
    this.tvOrderTitle = tvOrderTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // With attachToRoot kept false here, the inflater still uses the parent to build matching
    // layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    // A true attachToRoot needs a non-null parent for addView. The root is added before the
    // lookups, so it stays in the parent if a missing id makes inflate throw.
    if (attachToRoot) {
      parent.addView(root);
    }
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // iv_order_back is also looked up by ActivityOrderListBinding, but each search is confined
      // to its own inflated root, so sharing the id across layouts causes no clash. If the first
      // two ids resolve but rl_order_list does not, id holds R.id.rl_order_list when the block
      // exits and the last five ids are skipped.
      id = R.id.iv_order_back;
      ImageView ivOrderBack = ViewBindings.findChildViewById(root, id);
      if (ivOrderBack == null) {
        break missingId;
      }

      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(root, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.rl_order_list;
      RelativeLayout rlOrderList = ViewBindings.findChildViewById(root, id);
      if (rlOrderList == null) {
        break missingId;
      }

      id = R.id.rl_top_order_back;
      RelativeLayout rlTopOrderBack = ViewBindings.findChildViewById(root, id);
      if (rlTopOrderBack == null) {
        break missingId;
      }

      id = R.id.tv_order_all;
      TextView tvOrderAll = ViewBindings.findChildViewById(root, id);
      if (tvOrderAll == null) {
        break missingId;
      }

      id = R.id.tv_order_noPay;
      TextView tvOrderNoPay = ViewBindings.findChildViewById(root, id);
      if (tvOrderNoPay == null) {
        break missingId;
      }

      id = R.id.tv_order_pay;
      TextView tvOrderPay = ViewBindings.findChildViewById(root, id);
      if (tvOrderPay == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(root, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivityOrderBinding((LinearLayout) root, ivOrderBack, ivTopBack, rlOrderList,
          rlTopOrderBack, tvOrderAll, tvOrderNoPay, tvOrderPay, tvOrderTitle);
    }
    // getResourceName expands the numeric id into its full package:type/entry name for the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
