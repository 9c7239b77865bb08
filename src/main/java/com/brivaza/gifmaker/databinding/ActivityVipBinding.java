/*
 * Inflates the activity_vip layout, whose root is a ConstraintLayout, and binds ten children.
 * These are an AppCompatImageView, an ImageView, two RecyclerViews, two RelativeLayouts and four
 * TextViews. The static inflate method inflates against an optional parent and attaches only when
 * asked. It then looks up each child by id in field order. When all are present they go to the
 * constructor. When one is missing, its id is turned into a resource name and thrown in a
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivaza.gifmaker.R;

/**
 * Unlike most bindings shown, the root field is a ConstraintLayout, and inflate casts the root to
 * that type.
 */
public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view under btn_back_vip must be that class or a subclass
   * for the assignment to succeed.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ImageView btnPay;

  @NonNull
  public final RecyclerView rvPrice;

  /**
   * A second RecyclerView, looked up by its own id separately from rvPrice.
   */
  @NonNull
  public final RecyclerView rvPlatform;

  @NonNull
  public final RelativeLayout btnWeixin;

  @NonNull
  public final RelativeLayout btnAlipay;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvAutoRenew;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvPrice;

  /**
   * Parameters follow field order; inflate passes them in the same order after checking each for
   * null.
   */
  public ActivityVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull ImageView btnPay,
      @NonNull RecyclerView rvPrice, @NonNull RecyclerView rvPlatform,
      @NonNull RelativeLayout btnWeixin, @NonNull RelativeLayout btnAlipay,
      @NonNull TextView tvRestore, @NonNull TextView tvAutoRenew, @NonNull TextView tvAccount,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPay = btnPay;
    this.rvPrice = rvPrice;
    this.rvPlatform = rvPlatform;
    this.btnWeixin = btnWeixin;
    this.btnAlipay = btnAlipay;
    this.tvRestore = tvRestore;
    this.tvAutoRenew = tvAutoRenew;
    this.tvAccount = tvAccount;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; attaching is decided on the next step.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // A true flag requires a non-null parent, and the add precedes the lookups, so a failed lookup
    // leaves root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // Ten lookups in fixed order. For example, if rv_price is absent, the search stops there after
    // finding the two buttons, and rv_platform is never checked.
    missingId: {
      id = R.id.btn_back_vip;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(root, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      ImageView btnPay = ViewBindings.findChildViewById(root, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = ViewBindings.findChildViewById(root, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.rv_platform;
      RecyclerView rvPlatform = ViewBindings.findChildViewById(root, id);
      if (rvPlatform == null) {
        break missingId;
      }

      id = R.id.btn_weixin;
      RelativeLayout btnWeixin = ViewBindings.findChildViewById(root, id);
      if (btnWeixin == null) {
        break missingId;
      }

      id = R.id.setting_root;
      RelativeLayout btnAlipay = ViewBindings.findChildViewById(root, id);
      if (btnAlipay == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(root, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_auto_renew;
      TextView tvAutoRenew = ViewBindings.findChildViewById(root, id);
      if (tvAutoRenew == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(root, id);
      if (tvAccount == null) {
        break missingId;
      }

      // Uses tv_price_vip; the field name is tvPrice, so renaming either side must keep this id in
      // step with the layout.
      id = R.id.tv_price_vip;
      TextView tvPrice = ViewBindings.findChildViewById(root, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Casts to ConstraintLayout, not LinearLayout; the layout's root element must match or the
      // cast throws.
      return new ActivityVipBinding((ConstraintLayout) root, btnBack, btnPay, rvPrice,
          rvPlatform, btnWeixin, btnAlipay, tvRestore, tvAutoRenew, tvAccount, tvPrice);
    }
    // Converts the failing id to its package:id/entry form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
