/*
 * Gives typed access to the fragment_image_sticker layout: its ConstraintLayout root plus two
 * ImageViews, a RelativeLayout, a TabLayout and a NoScrollViewPager. inflate builds the tree,
 * optionally attaches it, checks the five children in order and throws a NullPointerException
 * naming the first missing id before any binding exists.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.views.NoScrollViewPager;

/**
 * Fields are fixed at construction, so a binding reflects one inflation and must be recreated if
 * the layout is inflated again.
 */
public final class FragmentImageStickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cropBtn;

  @NonNull
  public final ImageView imageStickerColseBtn;

  @NonNull
  public final RelativeLayout imageStickerTitleLayout;

  /**
   * Nothing in this binding links this TabLayout to imageStickerVp; any wiring between them is
   * left to callers.
   */
  @NonNull
  public final TabLayout imageStickerType;

  @NonNull
  public final NoScrollViewPager imageStickerVp;

  public FragmentImageStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cropBtn, @NonNull ImageView imageStickerColseBtn,
      @NonNull RelativeLayout imageStickerTitleLayout, @NonNull TabLayout imageStickerType,
      @NonNull NoScrollViewPager imageStickerVp) {
    this.rootView = rootView;
    this.cropBtn = cropBtn;
    this.imageStickerColseBtn = imageStickerColseBtn;
    this.imageStickerTitleLayout = imageStickerTitleLayout;
    this.imageStickerType = imageStickerType;
    this.imageStickerVp = imageStickerVp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the ConstraintLayout root itself;
    // attaching, if asked, is done by the addView below, which needs a non-null parent.
    View rootView = inflater.inflate(R.layout.fragment_image_sticker, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.crop_btn;
      ImageView cropBtn = ViewBindings.findChildViewById(rootView, id);
      if (cropBtn == null) {
        break missingId;
      }

      id = R.id.image_sticker_colse_btn;
      ImageView imageStickerColseBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageStickerColseBtn == null) {
        break missingId;
      }

      id = R.id.image_sticker_title_layout;
      RelativeLayout imageStickerTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageStickerTitleLayout == null) {
        break missingId;
      }

      id = R.id.image_sticker_type;
      TabLayout imageStickerType = ViewBindings.findChildViewById(rootView, id);
      if (imageStickerType == null) {
        break missingId;
      }

      id = R.id.image_sticker_vp;
      // The generic lookup returns the view typed as NoScrollViewPager, so a view of another class
      // under this id throws ClassCastException here.
      NoScrollViewPager imageStickerVp = ViewBindings.findChildViewById(rootView, id);
      if (imageStickerVp == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new FragmentImageStickerBinding((ConstraintLayout) rootView, cropBtn,
          imageStickerColseBtn, imageStickerTitleLayout, imageStickerType, imageStickerVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
