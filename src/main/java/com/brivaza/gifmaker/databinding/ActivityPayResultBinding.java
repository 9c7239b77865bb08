/*
 * Inflates the activity_pay_result layout and binds its LinearLayout root plus four child views to
 * final fields: a ConstraintLayout, an ImageView, a nested LinearLayout and a TextView. inflate
 * resolves the four ids in order and constructs the binding only if all are found. Otherwise it
 * throws a NullPointerException carrying the first missing id's resource name. getRoot returns the
 * inflated root.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ActivityPayResultBinding implements ViewBinding {
  /**
   * The root is a LinearLayout; inflate casts the layout's top view to that type, so changing the
   * layout root type breaks the cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPayResult;

  @NonNull
  public final ImageView ivPayResult;

  @NonNull
  public final LinearLayout llPayResult;

  @NonNull
  public final TextView tvSaveGif;

  public ActivityPayResultBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPayResult, @NonNull ImageView ivPayResult,
      @NonNull LinearLayout llPayResult, @NonNull TextView tvSaveGif) {
    this.rootView = rootView;
    this.clPayResult = clPayResult;
    this.ivPayResult = ivPayResult;
    this.llPayResult = llPayResult;
    this.tvSaveGif = tvSaveGif;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is passed only for layout params; attachToRoot stays false here, and attaching is
    // done below by hand.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    // attachToRoot true requires a non-null parent. The root is added before any lookup, so it
    // remains in the parent if a required view is missing.
    if (attachToRoot) {
      parent.addView(root);
    }
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // If cl_pay_result and iv_pay_result resolve but ll_pay_result does not, id holds
      // R.id.ll_pay_result when the block exits and tv_save_gif is never looked up.
      id = R.id.cl_pay_result;
      ConstraintLayout clPayResult = ViewBindings.findChildViewById(root, id);
      if (clPayResult == null) {
        break missingId;
      }

      id = R.id.iv_pay_result;
      ImageView ivPayResult = ViewBindings.findChildViewById(root, id);
      if (ivPayResult == null) {
        break missingId;
      }

      id = R.id.ll_pay_result;
      LinearLayout llPayResult = ViewBindings.findChildViewById(root, id);
      if (llPayResult == null) {
        break missingId;
      }

      id = R.id.tv_save_gif;
      TextView tvSaveGif = ViewBindings.findChildViewById(root, id);
      if (tvSaveGif == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded, so no argument is null.
      return new ActivityPayResultBinding((LinearLayout) root, clPayResult, ivPayResult,
          llPayResult, tvSaveGif);
    }
    // getResourceName expands the numeric id into its full package:type/entry name for the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
