/*
 * Wraps the item_server_ttf layout, holding its root RelativeLayout, one ImageView and two
 * TextViews as final fields. The static inflate methods build the view tree, resolve each child by
 * id in a fixed order, and return a binding only when all three are found; otherwise they throw a
 * NullPointerException naming the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ItemServerTtfBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTypeface;

  public ItemServerTtfBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDownload,
      @NonNull TextView tvPreview, @NonNull TextView tvTypeface) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.tvPreview = tvPreview;
    this.tvTypeface = tvTypeface;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerTtfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerTtfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the view is added by hand afterwards, so a given parent still
    // supplies layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_server_ttf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips the return and reaches the throw with id left at the failed lookup, for
    // example tv_preview_server_ttf when only the download icon was found.
    missingId: {
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(root, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tv_preview_server_ttf;
      TextView tvPreview = ViewBindings.findChildViewById(root, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_typeface;
      TextView tvTypeface = ViewBindings.findChildViewById(root, id);
      if (tvTypeface == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout or this cast throws.
      return new ItemServerTtfBinding((RelativeLayout) root, ivDownload, tvPreview, tvTypeface);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
