/*
 * Binds the item_common_picture layout to typed fields: a ConstraintLayout root and the PhotoView
 * it contains. inflate builds the view tree, attaches it if asked, looks up the PhotoView by ID
 * and throws if it is missing. A binding returned from inflate therefore always has both fields
 * set.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ItemCommonPictureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PhotoView pictureView;

  public ItemCommonPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView pictureView) {
    this.rootView = rootView;
    this.pictureView = pictureView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout attributes are not turned into params until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.picture_view;
      PhotoView pictureView = ViewBindings.findChildViewById(root, id);
      if (pictureView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemCommonPictureBinding((ConstraintLayout) root, pictureView);
    }
    // Only the break reaches this point, and id is the ID that was last tried, so the exception
    // names the view that was not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
