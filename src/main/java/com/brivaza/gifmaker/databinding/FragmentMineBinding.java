/*
 * Gives typed references into the fragment_mine layout: a LinearLayout root, a CardView, three
 * ImageViews, nine RelativeLayouts and four TextViews. inflate inflates the layout and adds it to
 * a parent when asked. It then looks up those seventeen views in declaration order, and the first
 * that cannot be found stops the process with a NullPointerException naming its id. Once all are
 * present, the constructor stores them in final fields and getRoot returns the root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

/**
 * A binding is tied to one inflated tree; inflating fragment_mine again yields new views and needs
 * a new binding.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only CardView here; its lookup runs first, so if it is missing no other view is checked.
   */
  @NonNull
  public final CardView adCard;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageView hideWatermarkBtn;

  @NonNull
  public final ImageView vipBtn;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final RelativeLayout rlCollection;

  @NonNull
  public final RelativeLayout rlFeedBack;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Argument order must match the call at the end of inflate exactly, since many parameters share
   * a type and a swap would still compile.
   */
  public FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull CardView adCard,
      @NonNull ImageView adIcon, @NonNull ImageView hideWatermarkBtn,
      @NonNull ImageView vipBtn, @NonNull RelativeLayout rlAd, @NonNull RelativeLayout rlCollection,
      @NonNull RelativeLayout rlFeedBack, @NonNull RelativeLayout rlPrivacy,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlUpdate,
      @NonNull RelativeLayout rlVip, @NonNull RelativeLayout rlWx, @NonNull RelativeLayout rlRow,
      @NonNull TextView tvAd, @NonNull TextView tvCollection, @NonNull TextView tvFeedBack,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.adCard = adCard;
    this.adIcon = adIcon;
    this.hideWatermarkBtn = hideWatermarkBtn;
    this.vipBtn = vipBtn;
    this.rlAd = rlAd;
    this.rlCollection = rlCollection;
    this.rlFeedBack = rlFeedBack;
    this.rlPrivacy = rlPrivacy;
    this.rlShare = rlShare;
    this.rlUpdate = rlUpdate;
    this.rlVip = rlVip;
    this.rlWx = rlWx;
    this.rlRow = rlRow;
    this.tvAd = tvAd;
    this.tvCollection = tvCollection;
    this.tvFeedBack = tvFeedBack;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); with a null parent the root's layout_ attributes are
    // not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the LinearLayout root; the parent, if any, still
    // provides layout parameters.
    View rootView = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Runs before the lookups, so when a view is missing the root has already been added to
      // parent.
      parent.addView(rootView);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_card;
      CardView adCard = ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.hide_watermark_btn;
      ImageView hideWatermarkBtn = ViewBindings.findChildViewById(rootView, id);
      if (hideWatermarkBtn == null) {
        break missingId;
      }

      id = R.id.vip_btn;
      ImageView vipBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipBtn == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rl_collection;
      RelativeLayout rlCollection = ViewBindings.findChildViewById(rootView, id);
      if (rlCollection == null) {
        break missingId;
      }

      id = R.id.rl_feed_back;
      RelativeLayout rlFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedBack == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.rl_wx;
      RelativeLayout rlWx = ViewBindings.findChildViewById(rootView, id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.rl_row;
      RelativeLayout rlRow = ViewBindings.findChildViewById(rootView, id);
      if (rlRow == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      // This id is spelled tv_feedBack with a capital B, and the lookup uses exactly that name, so
      // the layout must match it.
      id = R.id.tv_feedBack;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if fragment_mine has a root of another class.
      return new FragmentMineBinding((LinearLayout) rootView, adCard, adIcon, hideWatermarkBtn,
          vipBtn, rlAd, rlCollection, rlFeedBack, rlPrivacy, rlShare, rlUpdate, rlVip, rlWx, rlRow,
          tvAd, tvCollection, tvFeedBack, tvPrivacy);
    }
    // id holds the last value assigned before the break, the first missing view; getResourceName
    // supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
