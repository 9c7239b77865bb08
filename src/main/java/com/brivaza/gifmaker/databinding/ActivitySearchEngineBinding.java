/*
 * Inflates the activity_search_engine layout and finds its four required child views by ID into
 * final fields. If any lookup fails, it throws NullPointerException naming the first missing ID.
 * getRoot returns the outer RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ActivitySearchEngineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A descendant with ID root_search_engine, found by search. It is a different object from
   * rootView, because the lookup does not consider the outer view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvSkip;

  public ActivitySearchEngineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.root = root;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchEngineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout's own outer view, which the final cast
    // expects. Any attaching is done by the addView below, which requires a non-null parent when
    // the flag is true.
    View rootView = inflater.inflate(R.layout.activity_search_engine, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the ID of the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run in field order and stop at the first null, so the error names the earliest
    // missing view.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recycler_view_search_engine;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If the ID root_search_engine were placed on the outermost element, this search would miss
      // it and inflate would throw.
      id = R.id.root_search_engine;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if the layout's outer element is
      // another type.
      return new ActivitySearchEngineBinding((RelativeLayout) rootView, imgBack, recyclerView,
          root, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
