/*
 * Gives typed access to the item_gif_clip layout: a RelativeLayout root, a CropRatioView and a
 * TextView label. inflate resolves the crop view first, reuses the root as the layout field, then
 * resolves the label. It throws on the first view it cannot find. rootView and layout end up
 * holding the same RelativeLayout.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.views.CropRatioView;

public final class ItemGifClipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CropRatioView cropView;

  /**
   * Always the same object as rootView, because inflate passes the root for both arguments.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView labelView;

  public ItemGifClipBinding(@NonNull RelativeLayout rootView, @NonNull CropRatioView cropView,
      @NonNull RelativeLayout layout, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.layout = layout;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGifClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGifClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root so it can be cast and searched below;
    // attaching is a separate step.
    View root = inflater.inflate(R.layout.item_gif_clip, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.crop_view;
      CropRatioView cropView = ViewBindings.findChildViewById(root, id);
      if (cropView == null) {
        break missingId;
      }

      // No lookup is needed because the root is the layout; a root of another type fails this cast
      // before the label lookup runs.
      RelativeLayout layout = (RelativeLayout) root;

      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(root, id);
      if (labelView == null) {
        break missingId;
      }

      return new ItemGifClipBinding(layout, cropView, layout, labelView);
    }
    // id is crop_view's ID if the crop view was absent, otherwise label_view's, and the message
    // carries that ID's full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
