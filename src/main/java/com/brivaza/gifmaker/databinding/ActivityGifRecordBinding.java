/*
 * Binds the activity_gif_record layout to typed fields: a container frame, delete and folder
 * images, a RecyclerView, a menu group, a progress-bar group and three text views. The static
 * inflate methods inflate the layout with a LinearLayout root and resolve all nine children by id
 * in constructor order. They hand the children to the constructor, or, if any is absent, throw
 * with the resource name of the first missing one. An instance holds only these final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

/**
 * Fields are assigned once and never change, so a binding stays tied to the view tree it was built
 * from.
 */
public final class ActivityGifRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fmContainer;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final RecyclerView rvGif;

  @NonNull
  public final RelativeLayout rvMenu;

  @NonNull
  public final RelativeLayout rvProgressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewAll;

  public ActivityGifRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fmContainer, @NonNull ImageView ivDelete, @NonNull ImageView ivFolder,
      @NonNull RecyclerView rvGif, @NonNull RelativeLayout rvMenu,
      @NonNull RelativeLayout rvProgressBar, @NonNull TextView tvProgress,
      @NonNull TextView tvTitle, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.fmContainer = fmContainer;
    this.ivDelete = ivDelete;
    this.ivFolder = ivFolder;
    this.rvGif = rvGif;
    this.rvMenu = rvMenu;
    this.rvProgressBar = rvProgressBar;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGifRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGifRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root itself; when
    // attachToParent is true the root is added below, which needs parent to be non-null.
    View rootView = inflater.inflate(R.layout.activity_gif_record, parent, false);
    if (attachToParent) {
      // The add happens before any lookup, so a missing child leaves the root already attached
      // when the exception is thrown.
      parent.addView(rootView);
    }
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each id assignment comes before its lookup, so a null result breaks out with id naming that
    // view. With both rvGif and tvViewAll absent, rvGif is reported because it is looked up first.
    missingId: {
      id = R.id.fm_container;
      FrameLayout fmContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmContainer == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_folder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.rvGif;
      RecyclerView rvGif = ViewBindings.findChildViewById(rootView, id);
      if (rvGif == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RelativeLayout rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_progress_bar;
      RelativeLayout rvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rvProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // tvTitle is backed by tv_title_gif_record, while tvProgress above uses the unsuffixed
      // tv_progress and fmContainer uses fm_container.
      id = R.id.tv_title_gif_record;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout's root element
      // to be a LinearLayout.
      return new ActivityGifRecordBinding((LinearLayout) rootView, fmContainer, ivDelete, ivFolder,
          rvGif, rvMenu, rvProgressBar, tvProgress, tvTitle, tvViewAll);
    }
    // getResourceName gives the full package:type/entry name, so a missing rvGif is reported with
    // a name ending in id/rvGif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
