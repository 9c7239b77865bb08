/*
 * Binds the new image pick item layout. inflate looks up iv_image, then v_mask, and builds the
 * binding from them, throwing a NullPointerException that names the first id not found. ivImage
 * and btnAdd are the same view. vMask may be any View type because it is only looked up as View.
 */
package com.brivaza.image_picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivaza.image_picker.R;

public final class ItemImagePickNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View vMask;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView btnAdd;

  /**
   * The arguments come in the order ivImage then vMask, and ivImage is stored twice, as ivImage
   * and btnAdd.
   */
  public ItemImagePickNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull View vMask) {
    this.rootView = rootView;
    this.vMask = vMask;
    this.ivImage = ivImage;
    this.btnAdd = ivImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, because attaching is done by hand
    // after a detached inflate.
    View root = inflater.inflate(R.layout.item_image_pick_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the view currently looked up, so a missing one can be reported
    int id;
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(root, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(root, id);
      if (vMask == null) {
        break missingId;
      }

      return new ItemImagePickNewBinding((ConstraintLayout) root, ivImage, vMask);
    }
    // id is whichever lookup failed first, and iv_image is checked before v_mask.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
