/*
 * Inflates item_photo_frame and binds an icon ImageView, a ShadowLayout and a name TextView, plus
 * rlLock, which is the root RelativeLayout itself. The lookups run inside a labelled block, and
 * each sets id first. The first absent view breaks out, and its resource name is thrown in a
 * NullPointerException.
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
import com.lihang.ShadowLayout;

public final class ItemPhotoFrameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlLock;

  @NonNull
  public final ShadowLayout slName;

  @NonNull
  public final TextView tvName;

  public ItemPhotoFrameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlLock, @NonNull ShadowLayout slName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlLock = rlLock;
    this.slName = slName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_frame, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_icon_photo_frame;
      ImageView ivIcon = ViewBindings.findChildViewById(root, id);
      if (ivIcon == null) {
        break missingId;
      }

      // rlLock comes from root by cast rather than by lookup, so it is the same object as rootView
      // and has no check for an absent view. Changing the layout's root type breaks this cast.
      RelativeLayout rlLock = (RelativeLayout) root;

      id = R.id.slName;
      // The generic lookup returns the declared variable type. A view with this id that is not a
      // ShadowLayout therefore fails at this assignment with ClassCastException.
      ShadowLayout slName = ViewBindings.findChildViewById(root, id);
      if (slName == null) {
        break missingId;
      }

      id = R.id.tv_name_photo_frame;
      TextView tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPhotoFrameBinding((RelativeLayout) root, ivIcon, rlLock, slName, tvName);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
