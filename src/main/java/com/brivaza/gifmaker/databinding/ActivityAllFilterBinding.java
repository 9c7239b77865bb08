/*
 * Binds the all-filter layout, a LinearLayout holding a back image and a RecyclerView, and fails
 * at once if either is absent. inflate creates R.layout.activity_all_filter and hands it to bind,
 * which finds ivGoBack and then rvFilter by id.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ActivityAllFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final RecyclerView rvFilter;

  public ActivityAllFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoBack,
      @NonNull RecyclerView rvFilter) {
    this.rootView = rootView;
    this.ivGoBack = ivGoBack;
    this.rvFilter = rvFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns this layout's root, not the parent, and bind
    // needs that root; attaching follows only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order; when one returns null, break leaves its id in id for the error
    // message.
    missingId: {
      id = R.id.iv_go_back;
      ImageView ivGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoBack == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other top element throws ClassCastException.
      return new ActivityAllFilterBinding((LinearLayout) rootView, ivGoBack, rvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
