/*
 * Holds typed references to the views of the picture list screen: the root RelativeLayout, an ad
 * FrameLayout, two AppCompatImageViews, an ImageView, a RecyclerView and a title RelativeLayout.
 * Callers get an instance through one of the two inflate methods. These inflate the layout, attach
 * it to a parent only on request, then look up each child by ID in a fixed order and pass them all
 * to the constructor. Every lookup must succeed, and the first ID that is not found stops
 * construction with an exception that names it.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivaza.gifmaker.R;

public final class ActivityPictureListBinding implements ViewBinding {
  /**
   * The layout root itself rather than a child found by ID; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from the ID ad_layout_picture_list, so search the layout for that ID rather than the
   * field name.
   */
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView customSize;

  @NonNull
  public final ImageView next;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleLayout;

  public ActivityPictureListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adLayout, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView customSize, @NonNull ImageView next,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.back = back;
    this.customSize = customSize;
    this.next = next;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToParent is passed as false so that inflate
    // returns the root itself and not the parent; any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_picture_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly. The root is added before the ID checks, so it is already in the parent if a
      // lookup below fails.
      parent.addView(root);
    }
    // Set before each lookup, so after a break it holds the ID of the view that was not found.
    int id;
    // Each null lookup breaks out of this block, and the block ends in a return, so the code after
    // it runs only when a view is missing.
    missingId: {
      id = R.id.ad_layout_picture_list;
      FrameLayout adLayout = ViewBindings.findChildViewById(root, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(root, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.custom_size;
      AppCompatImageView customSize = ViewBindings.findChildViewById(root, id);
      if (customSize == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(root, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.recycler_view_picture_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(root, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, or a
      // ClassCastException is thrown here.
      return new ActivityPictureListBinding((RelativeLayout) root, adLayout, back,
          customSize, next, recyclerView, titleLayout);
    }
    // Example: if custom_size is absent, the break happens while id is R.id.custom_size, and the
    // message ends with that ID's full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
