/*
 * Inflates the fragment_fps layout and binds its root RelativeLayout and five descendant views,
 * one of them a RecyclerView. The three-argument inflate looks them up in field order and calls
 * the constructor only once all five are found. Otherwise it throws a NullPointerException naming
 * the first missing ID.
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

public final class FragmentFpsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from R.id.cancel_fps, while complete and title use IDs that match their field names.
   */
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView complete;

  @NonNull
  public final RecyclerView fpsRecyclerView;

  /**
   * A RelativeLayout here, read from R.id.seek_bar_layout_fps, whereas the filter binding's field
   * of the same name is a LinearLayout under a different ID.
   */
  @NonNull
  public final RelativeLayout seekBarLayout;

  @NonNull
  public final TextView title;

  public FragmentFpsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull ImageView complete, @NonNull RecyclerView fpsRecyclerView,
      @NonNull RelativeLayout seekBarLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.complete = complete;
    this.fpsRecyclerView = fpsRecyclerView;
    this.seekBarLayout = seekBarLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's own root. When attachToParent is true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_fps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_fps;
      ImageView cancel = ViewBindings.findChildViewById(root, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.complete;
      ImageView complete = ViewBindings.findChildViewById(root, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.fps_recycler_view;
      RecyclerView fpsRecyclerView = ViewBindings.findChildViewById(root, id);
      if (fpsRecyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar_layout_fps;
      RelativeLayout seekBarLayout = ViewBindings.findChildViewById(root, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // All five lookups passed; the cast assumes the layout root is still a RelativeLayout.
      return new FragmentFpsBinding((RelativeLayout) root, cancel, complete, fpsRecyclerView,
          seekBarLayout, title);
    }
    // Example: if cancel and complete are found but R.id.fps_recycler_view is not, id keeps that
    // value, the last two lookups never run, and its resource name goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
