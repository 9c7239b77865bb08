/*
 * Binds the puzzle layout: a RelativeLayout root with an ad FrameLayout, a RecyclerView and a
 * title TextView. The inflate overloads inflate the layout and attach it to the parent only if
 * asked. They then find the three children by ID in a fixed order and construct the binding, and
 * the first child that cannot be found makes them throw with that ID's resource name.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivaza.gifmaker.R;

public final class ActivityPuzzleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  public ActivityPuzzleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the root and not the parent; when
    // the caller asks, the root is attached by hand next.
    View root = inflater.inflate(R.layout.activity_puzzle, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, and the root stays attached even if a
      // lookup below fails.
      parent.addView(root);
    }
    int id;
    missingId: {
      // All three IDs carry a _puzzle suffix that the field names leave out.
      id = R.id.ad_layout_puzzle;
      FrameLayout adLayout = ViewBindings.findChildViewById(root, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_puzzle;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv_puzzle;
      TextView titleTv = ViewBindings.findChildViewById(root, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityPuzzleBinding((RelativeLayout) root, adLayout, recyclerView,
          titleTv);
    }
    // id still holds the ID that was being checked at the break, so the message names the view
    // that is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
