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

/**
 * Binding for a RelativeLayout item with three ImageViews and one TextView; the root itself fills
 * both the rootView and layout arguments.
 */
public final class ItemDialogTextStickerTypefaceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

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
    // The parent only provides layout params at inflation; with attachToParent true a null parent
    // throws.
    View root = inflater.inflate(2131493060, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id is reassigned before each lookup, so a break leaves it on the view not found, e.g. the
    // label id when all three images exist.
    int id;
    missingId: {
      id = 2131296747;
      ImageView firstImage = ViewBindings.findChildViewById(root, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131296748;
      ImageView secondImage = ViewBindings.findChildViewById(root, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131296749;
      ImageView thirdImage = ViewBindings.findChildViewById(root, id);
      if (thirdImage == null) {
        break missingId;
      }

      // The root is the layout view itself, so it needs no lookup and cannot be missing.
      RelativeLayout layout = (RelativeLayout) root;

      id = 2131297656;
      TextView label = ViewBindings.findChildViewById(root, id);
      if (label == null) {
        break missingId;
      }

      return new ItemDialogTextStickerTypefaceBinding(layout, firstImage,
          secondImage, thirdImage, layout, label);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
