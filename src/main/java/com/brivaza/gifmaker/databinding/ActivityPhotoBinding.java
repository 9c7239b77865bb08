/*
 * Inflates the activity_photo layout and binds its ConstraintLayout root and a single PhotoView,
 * found by id, to final fields. inflate either returns the binding or throws a
 * NullPointerException naming the id if that view is missing.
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

public final class ActivityPhotoBinding implements ViewBinding {
  /**
   * inflate casts the layout root to ConstraintLayout, so the layout must keep that type at its
   * top.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PhotoView pvBg;

  public ActivityPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView pvBg) {
    this.rootView = rootView;
    this.pvBg = pvBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    // A true attachToRoot needs a non-null parent, and the root is attached before the lookup, so
    // it stays in the parent if the PhotoView is missing.
    if (attachToRoot) {
      parent.addView(root);
    }
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.pv_bg;
      PhotoView pvBg = ViewBindings.findChildViewById(root, id);
      if (pvBg == null) {
        break missingId;
      }

      // Reached only when pv_bg was found, so pvBg is non-null here.
      return new ActivityPhotoBinding((ConstraintLayout) root, pvBg);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
