/*
 * Inflates the fragment_gif layout and binds its root RelativeLayout and three descendant views.
 * The three-argument inflate looks them up in field order and builds the binding only when all
 * three exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class FragmentGifBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from R.id.cancel_gif, and sizeLayout from R.id.size_layout_gif; only done uses an ID
   * that matches its field name.
   */
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView done;

  @NonNull
  public final RelativeLayout sizeLayout;

  public FragmentGifBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull ImageView done, @NonNull RelativeLayout sizeLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.done = done;
    this.sizeLayout = sizeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root. With attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_gif;
      ImageView cancel = ViewBindings.findChildViewById(root, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(root, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.size_layout_gif;
      RelativeLayout sizeLayout = ViewBindings.findChildViewById(root, id);
      if (sizeLayout == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast needs the layout's root element to
      // remain a RelativeLayout.
      return new FragmentGifBinding((RelativeLayout) root, cancel, done, sizeLayout);
    }
    // For example, if cancel is found but R.id.done is not, id still holds R.id.done,
    // size_layout_gif is never searched, and getResourceName yields the qualified name shown in
    // the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
