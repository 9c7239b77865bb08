/*
 * Inflates activity_size_intro and binds its RelativeLayout root and nine descendants as final
 * fields: a back image, three LinearLayouts, a toolbar and four TextViews. Either static inflate
 * starts the work, and the short form passes a null parent and no attach. The long form inflates,
 * optionally attaches, and looks up each view in a fixed order. It builds the binding only when
 * all nine are found; otherwise it throws a NullPointerException naming the missing id.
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

public final class ActivitySizeIntroBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the inflated root cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound to iv_back_size_intro, and rlToolbar to rl_toolbar_size_intro; the field names drop
   * those suffixes.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvVersion;

  /**
   * Ten positional arguments, four of them TextViews and three LinearLayouts, so a reordered call
   * still compiles but binds the wrong views.
   */
  public ActivitySizeIntroBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llSetting, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView tvAboutUs, @NonNull TextView tvFeedback, @NonNull TextView tvSetting,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAboutUs = llAboutUs;
    this.llFeedback = llFeedback;
    this.llSetting = llSetting;
    this.rlToolbar = rlToolbar;
    this.tvAboutUs = tvAboutUs;
    this.tvFeedback = tvFeedback;
    this.tvSetting = tvSetting;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySizeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the root no LayoutParams, so its layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySizeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflate, which would then return parent instead of the
    // root; the manual addView below covers attaching.
    View root = inflater.inflate(R.layout.activity_size_intro, parent, false);
    if (attachToParent) {
      // NullPointerException if parent is null while attachToParent is true. The root stays
      // attached even if a later lookup fails.
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Reaching the closing brace through break skips the return, with id left at the failed
    // lookup.
    missingId: {
      id = R.id.iv_back_size_intro;
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(root, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(root, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(root, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_size_intro;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(root, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(root, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(root, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(root, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(root, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivitySizeIntroBinding((RelativeLayout) root, ivBack, llAboutUs, llFeedback,
          llSetting, rlToolbar, tvAboutUs, tvFeedback, tvSetting, tvVersion);
    }
    // For instance, if tv_feedback is absent, getResourceName yields package:id/tv_feedback, and
    // tv_setting and tv_version go unchecked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
