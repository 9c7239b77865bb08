/*
 * Binds the image pick item layout to typed fields. inflate builds the view, looks up the image
 * view and then the cover by id, and hands both to the constructor. A missing view ends with a
 * NullPointerException that names its resource. ivImage is the same view as imageView, and vMask
 * and btnRemove both refer to the cover.
 */
package com.brivaza.image_picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivaza.image_picker.R;

public final class ItemImagePickBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView vMask;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final AppCompatImageView btnRemove;

  /**
   * cover is stored in both vMask and btnRemove, and imageView in both imageView and ivImage.
   */
  public ItemImagePickBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull AppCompatImageView cover) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.vMask = cover;
    this.ivImage = imageView;
    this.btnRemove = cover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and attached by hand below, so attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_image_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the view currently looked up, so a missing one can be reported
    int id;
    missingId: {
      id = R.id.image_view_image_pick;
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(root, id);
      if (cover == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws.
      return new ItemImagePickBinding((ConstraintLayout) root, imageView, cover);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
