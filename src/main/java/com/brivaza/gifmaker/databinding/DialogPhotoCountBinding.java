/*
 * Inflates dialog_photo_count, casting its root to CardView, and binds the ImageView
 * image_photo_count and the TextView count_text into final fields. Both overloads reach the
 * three-argument inflate, which returns a binding only when both children are found. The first one
 * absent is named in a NullPointerException.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class DialogPhotoCountBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView countText;

  public DialogPhotoCountBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.image = image;
    this.countText = countText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the call returns the inflated root rather than
    // the parent. A root of any type other than CardView would fail the cast at the return with a
    // ClassCastException.
    View root = inflater.inflate(R.layout.dialog_photo_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id = R.id.image_photo_count;
    ImageView image = (ImageView) ViewBindings.findChildViewById(root, R.id.image_photo_count);
    if (image != null) {
      id = R.id.count_text;
      TextView countText = (TextView) ViewBindings.findChildViewById(root, R.id.count_text);
      if (countText != null) {
        return new DialogPhotoCountBinding((CardView) root, image, countText);
      }
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
