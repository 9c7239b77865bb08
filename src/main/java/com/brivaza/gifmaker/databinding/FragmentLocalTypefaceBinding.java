/*
 * Binds the fragment_local_typeface layout: a ConstraintLayout root and one required RecyclerView,
 * localTypefaceRv. inflate either returns the binding or throws a NullPointerException naming
 * local_typeface_rv when that view is absent.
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

public final class FragmentLocalTypefaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the reference is held; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView localTypefaceRv;

  public FragmentLocalTypefaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView localTypefaceRv) {
    this.rootView = rootView;
    this.localTypefaceRv = localTypefaceRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalTypefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the root itself comes back for the ConstraintLayout cast;
    // attaching with a null parent throws at addView.
    View rootView = inflater.inflate(R.layout.fragment_local_typeface, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.local_typeface_rv;
      RecyclerView localTypefaceRv = ViewBindings.findChildViewById(rootView, id);
      if (localTypefaceRv == null) {
        break missingId;
      }

      return new FragmentLocalTypefaceBinding((ConstraintLayout) rootView, localTypefaceRv);
    }
    // Only one view is required, so on this path id is always R.id.local_typeface_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
