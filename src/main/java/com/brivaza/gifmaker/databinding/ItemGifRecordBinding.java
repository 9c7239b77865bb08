/*
 * Wraps the item_gif_record layout, a RelativeLayout root with two ImageViews and two TextViews.
 * inflate looks them up in a fixed order: the first and second image, then the first and second
 * text. The labelled block sends any failed lookup to one shared throw that names the ID being
 * tried. Every view is checked before the constructor runs, so no binding inflate returns has a
 * null field.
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

public final class ItemGifRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Stores the four child views and the root as given; this constructor does no validation of its
   * own.
   */
  public ItemGifRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGifRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGifRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root instead of parent; attachment is applied after
    // inflation when requested.
    View root = inflater.inflate(R.layout.item_gif_record, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.first_image_gif_record;
      ImageView firstImage = ViewBindings.findChildViewById(root, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image_gif_record;
      ImageView secondImage = ViewBindings.findChildViewById(root, id);
      if (secondImage == null) {
        break missingId;
      }

      // From here on the lookups switch to TextViews; id is reassigned each time, so if both
      // images resolve but first_text_gif_record does not, that is the ID reported.
      id = R.id.first_text_gif_record;
      TextView firstText = ViewBindings.findChildViewById(root, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text_gif_record;
      TextView secondText = ViewBindings.findChildViewById(root, id);
      if (secondText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be that type.
      return new ItemGifRecordBinding((RelativeLayout) root, firstImage, secondImage,
          firstText, secondText);
    }
    // id still holds the ID that failed, and getResourceName turns it into the name shown in the
    // exception.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
