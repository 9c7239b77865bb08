/*
 * Binds the activity_gif_result layout to typed fields: a container frame, back, folder and save
 * images, delete, reverse, share and speed rows, a menu group, a progress group and nine text
 * views. inflate inflates the layout with a RelativeLayout root and optionally attaches it. It
 * then resolves all nineteen children by id in the constructor's order and builds the binding; the
 * first child it cannot find stops the call with an exception naming that id. getRoot exposes the
 * root for display.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ActivityGifResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fmContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFolder;

  /**
   * Typed AppCompatImageView rather than the ImageView used for the other images, so the view with
   * id ivSave must be of that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llReverse;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final RelativeLayout rvMenu;

  @NonNull
  public final RelativeLayout rvProgressBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFps;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReverse;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views without checking them; a caller building a binding directly must pass
   * non-null views in this order.
   */
  public ActivityGifResultBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fmContainer, @NonNull ImageView ivBack, @NonNull ImageView ivFolder,
      @NonNull AppCompatImageView ivSave, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llReverse, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llSpeed, @NonNull RelativeLayout rvMenu,
      @NonNull RelativeLayout rvProgressBar, @NonNull TextView tvDelete, @NonNull TextView tvFps,
      @NonNull TextView tvName, @NonNull TextView tvProgress, @NonNull TextView tvReverse,
      @NonNull TextView tvShare, @NonNull TextView tvSpeed, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fmContainer = fmContainer;
    this.ivBack = ivBack;
    this.ivFolder = ivFolder;
    this.ivSave = ivSave;
    this.llDelete = llDelete;
    this.llReverse = llReverse;
    this.llShare = llShare;
    this.llSpeed = llSpeed;
    this.rvMenu = rvMenu;
    this.rvProgressBar = rvProgressBar;
    this.tvDelete = tvDelete;
    this.tvFps = tvFps;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvReverse = tvReverse;
    this.tvShare = tvShare;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGifResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGifResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root instead of the parent;
    // parent still supplies layout params, and attaching happens separately below.
    View rootView = inflater.inflate(R.layout.activity_gif_result, parent, false);
    if (attachToParent) {
      // Runs before the lookups and requires a non-null parent; if a child is then missing, the
      // root stays attached while the method throws.
      parent.addView(rootView);
    }
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break leaves id naming that view. Lookups follow constructor
    // order, so if ivSave and tvTime are both missing only ivSave is reported.
    missingId: {
      // Several fields are backed by suffixed ids: fmContainer, ivFolder, rvMenu, rvProgressBar,
      // tvProgress and tvTitle by ids ending in gif_result, and llSpeed by ll_speed. Renaming an
      // id in the layout means changing its lookup here, not the field.
      id = R.id.fm_container_gif_result;
      FrameLayout fmContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_folder_gif_result;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.ivSave;
      // The lookup result is assigned to AppCompatImageView, so a view of another class under this
      // id fails with ClassCastException.
      AppCompatImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llReverse;
      LinearLayout llReverse = ViewBindings.findChildViewById(rootView, id);
      if (llReverse == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.rv_menu_gif_result;
      RelativeLayout rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_progress_bar_gif_result;
      RelativeLayout rvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rvProgressBar == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvFps;
      TextView tvFps = ViewBindings.findChildViewById(rootView, id);
      if (tvFps == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress_gif_result;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvReverse;
      TextView tvReverse = ViewBindings.findChildViewById(rootView, id);
      if (tvReverse == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_gif_result;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded; the cast requires a RelativeLayout root
      // element.
      return new ActivityGifResultBinding((RelativeLayout) rootView, fmContainer, ivBack, ivFolder,
          ivSave, llDelete, llReverse, llShare, llSpeed, rvMenu, rvProgressBar, tvDelete, tvFps,
          tvName, tvProgress, tvReverse, tvShare, tvSpeed, tvTime, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so a missing ivSave is reported with
    // a name ending in id/ivSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
