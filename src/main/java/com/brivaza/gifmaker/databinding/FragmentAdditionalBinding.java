/*
 * Inflates the fragment_additional layout and holds its ConstraintLayout root and the RecyclerView
 * found by recycler_view_additional. The one-argument inflate calls the three-argument form with
 * no parent. That form checks its single lookup directly and throws a NullPointerException naming
 * the id when the view is absent.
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

/**
 * A view binding class for the layout file fragment_additional.xml.
 */
public final class FragmentAdditionalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentAdditionalBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent applies its layout parameters without attaching; the conditional
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view_additional);
    if (recyclerView == null) {
      String missingId = root.getResources().getResourceName(R.id.recycler_view_additional);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a ConstraintLayout as the layout's top element, else ClassCastException.
    return new FragmentAdditionalBinding((ConstraintLayout) root, recyclerView);
  }
}
