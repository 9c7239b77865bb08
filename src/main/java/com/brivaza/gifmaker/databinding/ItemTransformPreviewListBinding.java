/*
 * Wraps the item_transform_preview_list layout: a RelativeLayout root and three ImageViews.
 * inflate looks them up as iv_preview1, iv_preview2 and iv_preview3 in that order, stopping at the
 * first one absent and throwing a NullPointerException with its resource name; the binding is
 * built only when all three are present.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ItemTransformPreviewListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPreview1;

  @NonNull
  public final ImageView ivPreview2;

  @NonNull
  public final ImageView ivPreview3;

  public ItemTransformPreviewListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPreview1, @NonNull ImageView ivPreview2, @NonNull ImageView ivPreview3) {
    this.rootView = rootView;
    this.ivPreview1 = ivPreview1;
    this.ivPreview2 = ivPreview2;
    this.ivPreview3 = ivPreview3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransformPreviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransformPreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done below by hand, so a given parent only supplies layout params
    // at this point; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_transform_preview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss, so if both iv_preview2 and iv_preview3 are absent the
    // message names only iv_preview2.
    missingId: {
      id = R.id.iv_preview1;
      ImageView ivPreview1 = ViewBindings.findChildViewById(root, id);
      if (ivPreview1 == null) {
        break missingId;
      }

      id = R.id.iv_preview2;
      ImageView ivPreview2 = ViewBindings.findChildViewById(root, id);
      if (ivPreview2 == null) {
        break missingId;
      }

      id = R.id.iv_preview3;
      ImageView ivPreview3 = ViewBindings.findChildViewById(root, id);
      if (ivPreview3 == null) {
        break missingId;
      }

      // The three previews are passed in the order they were found; the root must be a
      // RelativeLayout or the cast throws.
      return new ItemTransformPreviewListBinding((RelativeLayout) root, ivPreview1, ivPreview2,
          ivPreview3);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
