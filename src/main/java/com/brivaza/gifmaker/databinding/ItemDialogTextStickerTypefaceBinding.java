/*
 * Gives typed access to the item_dialog_text_sticker_typeface layout: a RelativeLayout root, three
 * ImageViews and a TextView label. inflate looks up the views in a fixed order: the first, second
 * and third image, then the label. It stops at the first absent view with a NullPointerException
 * that names it. The root is exposed twice, as rootView and as layout, and both hold the same
 * RelativeLayout.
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

public final class ItemDialogTextStickerTypefaceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  /**
   * The same object as rootView; inflate passes the inflated root for both constructor arguments.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView label;

  public ItemDialogTextStickerTypefaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull RelativeLayout layout, @NonNull TextView label) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.layout = layout;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogTextStickerTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogTextStickerTypefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout's root itself, which the lookups below
    // search from.
    View root = inflater.inflate(R.layout.item_dialog_text_sticker_typeface, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.first_image_dialog_text_sticker_typeface;
      ImageView firstImage = ViewBindings.findChildViewById(root, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image_dialog_text_sticker_typeface;
      ImageView secondImage = ViewBindings.findChildViewById(root, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image_dialog_text_sticker_typeface;
      ImageView thirdImage = ViewBindings.findChildViewById(root, id);
      if (thirdImage == null) {
        break missingId;
      }

      // The root itself serves as the layout field, so it needs no lookup or null check; a root of
      // another type fails here with ClassCastException before the label is checked.
      RelativeLayout layout = (RelativeLayout) root;

      id = R.id.label_dialog_text_sticker_typeface;
      TextView label = ViewBindings.findChildViewById(root, id);
      if (label == null) {
        break missingId;
      }

      return new ItemDialogTextStickerTypefaceBinding(layout, firstImage,
          secondImage, thirdImage, layout, label);
    }
    // id holds the last ID tried; for example, if all three images exist but the label does not,
    // the message ends with the resource name of label_dialog_text_sticker_typeface.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
