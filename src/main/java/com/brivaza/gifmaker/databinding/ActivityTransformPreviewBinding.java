/*
 * Inflates activity_transform_preview and binds its LinearLayout root with five descendants: a
 * GifImageView from pl.droidsonroids.gif, two ImageViews, a RecyclerView and a TextView. The short
 * inflate forwards with a null parent and no attach. The long one inflates, optionally attaches,
 * and resolves the five ids in order. It constructs the binding only if all are found; otherwise
 * it throws a NullPointerException naming the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityTransformPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by gif_view. The generic lookup result is cast to GifImageView on assignment, so a
   * layout element of another class fails there with ClassCastException.
   */
  @NonNull
  public final GifImageView gifView;

  /**
   * ivBack maps to iv_back_transform_preview and ivBackground to iv_background; both are
   * ImageViews, so the ids alone tell them apart.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Only located here; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rcvSticker;

  @NonNull
  public final TextView tvGenerate;

  public ActivityTransformPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView gifView, @NonNull ImageView ivBack, @NonNull ImageView ivBackground,
      @NonNull RecyclerView rcvSticker, @NonNull TextView tvGenerate) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.rcvSticker = rcvSticker;
    this.tvGenerate = tvGenerate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransformPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransformPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the result is the layout's root and the LinearLayout cast holds;
    // parent, if given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_transform_preview, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.gif_view;
      GifImageView gifView = ViewBindings.findChildViewById(root, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.iv_back_transform_preview;
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(root, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.rcv_sticker;
      RecyclerView rcvSticker = ViewBindings.findChildViewById(root, id);
      if (rcvSticker == null) {
        break missingId;
      }

      id = R.id.tv_generate;
      TextView tvGenerate = ViewBindings.findChildViewById(root, id);
      if (tvGenerate == null) {
        break missingId;
      }

      return new ActivityTransformPreviewBinding((LinearLayout) root, gifView, ivBack,
          ivBackground, rcvSticker, tvGenerate);
    }
    // Example: with gif_view found and iv_back_transform_preview missing, the message ends in
    // package:id/iv_back_transform_preview, and the last three ids go unchecked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
