/*
 * Inflates the fragment_download layout and binds its root ConstraintLayout and one RecyclerView,
 * throwing a NullPointerException that names the ID when the RecyclerView is absent.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class FragmentDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView viewGif;

  public FragmentDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView viewGif) {
    this.rootView = rootView;
    this.viewGif = viewGif;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when asked. This keeps root as the layout's own
    // root and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Set before the lookup so the error path after the block can report which ID could not be
    // found.
    int id;
    missingId: {
      id = R.id.view_gif;
      RecyclerView viewGif = ViewBindings.findChildViewById(root, id);
      if (viewGif == null) {
        break missingId;
      }

      // Casting root requires the layout's root element to remain a ConstraintLayout.
      return new FragmentDownloadBinding((ConstraintLayout) root, viewGif);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
