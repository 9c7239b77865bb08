/*
 * Inflates the activity_seperate_detail layout and finds one required view, a PhotoView from the
 * chrisbanes PhotoView library. It returns that view with the outer ConstraintLayout in a binding,
 * or throws NullPointerException naming the missing ID.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.brivaza.gifmaker.R;

public final class ActivitySeperateDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by the ID image_view_seperate_detail; the layout must declare a PhotoView, or a
   * subclass, there.
   */
  @NonNull
  public final PhotoView imageView;

  public ActivitySeperateDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeperateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeperateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as the layout's outer view for the ConstraintLayout
    // cast; a true flag needs a non-null parent.
    View rootView = inflater.inflate(R.layout.activity_seperate_detail, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // There is only one lookup here, so a failure always names image_view_seperate_detail.
    missingId: {
      id = R.id.image_view_seperate_detail;
      PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the outermost layout element is not a ConstraintLayout.
      return new ActivitySeperateDetailBinding((ConstraintLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
