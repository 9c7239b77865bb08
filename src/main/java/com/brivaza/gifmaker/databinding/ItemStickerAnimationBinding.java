/*
 * Wraps the item_sticker_animation layout: a RelativeLayout root, an ImageView and a TextView,
 * with rlVip pointing at the root itself. inflate looks up iv_sticker and tv_sticker in that order
 * and builds the binding only if both are found; a missing one raises a NullPointerException with
 * its resource name.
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

public final class ItemStickerAnimationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSticker;

  /**
   * Holds the same object as rootView, since inflate assigns it from the root rather than by a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final TextView tvSticker;

  public ItemStickerAnimationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSticker,
      @NonNull RelativeLayout rlVip, @NonNull TextView tvSticker) {
    this.rootView = rootView;
    this.ivSticker = ivSticker;
    this.rlVip = rlVip;
    this.tvSticker = tvSticker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sticker_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is set before each lookup, so after a break it names the child that failed, for instance
    // tv_sticker when only the image was found.
    missingId: {
      id = R.id.iv_sticker;
      ImageView ivSticker = ViewBindings.findChildViewById(root, id);
      if (ivSticker == null) {
        break missingId;
      }

      // No lookup here, so rlVip never causes the missing-view throw; the cast needs a
      // RelativeLayout root.
      RelativeLayout rlVip = (RelativeLayout) root;

      id = R.id.tv_sticker;
      TextView tvSticker = ViewBindings.findChildViewById(root, id);
      if (tvSticker == null) {
        break missingId;
      }

      return new ItemStickerAnimationBinding((RelativeLayout) root, ivSticker, rlVip,
          tvSticker);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
