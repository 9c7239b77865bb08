/*
 * Binds the item_gif_seperate layout, a RelativeLayout root with three ImageViews, to final
 * fields. inflate inflates the layout and optionally attaches it. It then looks up the first,
 * second and third image in that order and stops at the first that is absent with an exception
 * naming its ID. A binding is built only when all three are present.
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

public final class ItemGifSeperateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  /**
   * Stores the root and the three images without checking them; inflate is the path that
   * guarantees they are non-null.
   */
  public ItemGifSeperateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGifSeperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGifSeperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the call return the layout root, which is both searched and stored below.
    View root = inflater.inflate(R.layout.item_gif_seperate, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.first_image_gif_seperate;
      ImageView firstImage = ViewBindings.findChildViewById(root, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image_gif_seperate;
      ImageView secondImage = ViewBindings.findChildViewById(root, id);
      if (secondImage == null) {
        break missingId;
      }

      // The third lookup uses R.id.third_image; id is set first so a failure here is reported
      // under that ID.
      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(root, id);
      if (thirdImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different root type throws ClassCastException.
      return new ItemGifSeperateBinding((RelativeLayout) root, firstImage, secondImage,
          thirdImage);
    }
    // Only a break reaches this line; the message is the prefix followed by the missing view's
    // resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
