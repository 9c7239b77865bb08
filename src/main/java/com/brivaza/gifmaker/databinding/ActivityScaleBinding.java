/*
 * Inflates the activity_scale layout and finds seven required child views by ID, returning them in
 * one holder with final fields. If any of them is missing, it throws NullPointerException naming
 * the first absent ID in lookup order. getRoot returns the outer RelativeLayout for the caller to
 * display.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.views.ThresholdSeekBar;

public final class ActivityScaleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Typed as the project's ThresholdSeekBar, so the view with ID sb1 must be that class or a
   * subclass.
   */
  @NonNull
  public final ThresholdSeekBar sb1;

  /**
   * Filled from the view with ID ss7, not ss2; see the lookup in inflate.
   */
  @NonNull
  public final Switch ss2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvName;

  public ActivityScaleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView ivPlay, @NonNull LinearLayout llTop,
      @NonNull ThresholdSeekBar sb1, @NonNull Switch ss2, @NonNull TextView tv1,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivPlay = ivPlay;
    this.llTop = llTop;
    this.sb1 = sb1;
    this.ss2 = ss2;
    this.tv1 = tv1;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own outer element.
    // The cast to RelativeLayout at the end depends on that, whether or not the view is later
    // added to parent.
    View rootView = inflater.inflate(R.layout.activity_scale, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the ID of the view being looked up, so a missing one can be reported.
    int id;
    // The first null lookup breaks to the throw below, so later IDs are not checked. With both
    // ll_top and tv_name absent, only ll_top is reported.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_play_scale;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.sb1;
      ThresholdSeekBar sb1 = ViewBindings.findChildViewById(rootView, id);
      if (sb1 == null) {
        break missingId;
      }

      // The Switch stored as ss2 is looked up by the ID ss7.
      id = R.id.ss7;
      Switch ss2 = ViewBindings.findChildViewById(rootView, id);
      if (ss2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the outermost layout element is not a RelativeLayout.
      return new ActivityScaleBinding((RelativeLayout) rootView, adContainer, ivPlay, llTop, sb1,
          ss2, tv1, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
