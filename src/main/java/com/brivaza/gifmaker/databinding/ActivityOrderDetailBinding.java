/*
 * Inflates the activity_order_detail layout and binds its LinearLayout root plus twelve child
 * views, mostly TextViews, to final fields. The one-argument inflate delegates with no parent. The
 * three-argument form inflates, optionally attaches, then resolves the ids one by one. The binding
 * is built only when every view is found. A missing view stops the search and raises a
 * NullPointerException that carries the missing id's resource name. getRoot returns the same root
 * that inflate produced.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

/**
 * Immutable holder: all fields are final and assigned once, and the class never re-queries the
 * view tree after construction.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Must match the layout's top-level type, because inflate casts the inflated root to
   * LinearLayout before passing it in.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetailBack;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvOrderDetailPayMethod;

  @NonNull
  public final TextView tvOrderDetailPrice;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderPayTime;

  @NonNull
  public final TextView tvOrderPayWay;

  @NonNull
  public final TextView tvOrderServices;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvOrderTotalPrice;

  /**
   * Copies each argument into its field without validating it; the non-null guarantee comes from
   * inflate checking every lookup first.
   */
  public ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDetailBack,
      @NonNull ProgressBar pb, @NonNull TextView tvOrderDetailPayMethod,
      @NonNull TextView tvOrderDetailPrice, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderPayTime,
      @NonNull TextView tvOrderPayWay, @NonNull TextView tvOrderServices,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTitle,
      @NonNull TextView tvOrderTotalPrice) {
    this.rootView = rootView;
    this.ivDetailBack = ivDetailBack;
    this.pb = pb;
    this.tvOrderDetailPayMethod = tvOrderDetailPayMethod;
    this.tvOrderDetailPrice = tvOrderDetailPrice;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderPayTime = tvOrderPayTime;
    this.tvOrderPayWay = tvOrderPayWay;
    this.tvOrderServices = tvOrderServices;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTitle = tvOrderTitle;
    this.tvOrderTotalPrice = tvOrderTotalPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the caller receives a detached tree and decides
   * where it goes.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Giving the parent while keeping attachToRoot false lets the inflater produce layout params
    // for the parent's type without attaching the view yet.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // attachToRoot true requires a non-null parent, since addView is called on it. The view is
    // attached before the lookups, so a later failure leaves it in the parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order. If the first four ids resolve but tv_order_no does not, the
      // block exits with id equal to R.id.tv_order_no and the remaining seven ids are never looked
      // up.
      id = R.id.iv_detailBack;
      ImageView ivDetailBack = ViewBindings.findChildViewById(root, id);
      if (ivDetailBack == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(root, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_orderDetail_payMethod;
      TextView tvOrderDetailPayMethod = ViewBindings.findChildViewById(root, id);
      if (tvOrderDetailPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_orderDetail_price;
      TextView tvOrderDetailPrice = ViewBindings.findChildViewById(root, id);
      if (tvOrderDetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(root, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(root, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_payTime;
      TextView tvOrderPayTime = ViewBindings.findChildViewById(root, id);
      if (tvOrderPayTime == null) {
        break missingId;
      }

      id = R.id.tv_order_payWay;
      TextView tvOrderPayWay = ViewBindings.findChildViewById(root, id);
      if (tvOrderPayWay == null) {
        break missingId;
      }

      id = R.id.tv_order_services;
      TextView tvOrderServices = ViewBindings.findChildViewById(root, id);
      if (tvOrderServices == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(root, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // The same id is looked up by ActivityOrderBinding; each binding searches only under its own
      // inflated root, so the two layouts do not interfere.
      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(root, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_totalPrice;
      TextView tvOrderTotalPrice = ViewBindings.findChildViewById(root, id);
      if (tvOrderTotalPrice == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views, so every argument is non-null.
      return new ActivityOrderDetailBinding((LinearLayout) root, ivDetailBack, pb,
          tvOrderDetailPayMethod, tvOrderDetailPrice, tvOrderNo, tvOrderNum, tvOrderPayTime,
          tvOrderPayWay, tvOrderServices, tvOrderStatus, tvOrderTitle, tvOrderTotalPrice);
    }
    // getResourceName converts the numeric id into its full package:type/entry name, so the
    // message points at the layout entry, such as one ending in id/tv_order_no.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
