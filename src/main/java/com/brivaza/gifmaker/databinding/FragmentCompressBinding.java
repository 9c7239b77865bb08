/*
 * Inflates the fragment_compress layout and binds its root LinearLayout and seven descendant views
 * to public final fields. Both inflate methods end in the three-argument one. It searches for each
 * view by ID in a fixed order and builds the binding only when all seven are present. The first
 * missing view stops the search and becomes a NullPointerException naming that ID, so a caller
 * gets either a full binding or none.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class FragmentCompressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RelativeLayout compress1;

  @NonNull
  public final RelativeLayout compress2;

  @NonNull
  public final RelativeLayout compress3;

  /**
   * Filled from the plain R.id.submit, whereas the clip and filter bindings use suffixed IDs for
   * their submit fields.
   */
  @NonNull
  public final RelativeLayout submit;

  /**
   * Filled from R.id.title_compress; the field name drops the suffix, so an ID change must be
   * mirrored in the lookup.
   */
  @NonNull
  public final TextView title;

  public FragmentCompressBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adView,
      @NonNull ImageView cancel, @NonNull RelativeLayout compress1,
      @NonNull RelativeLayout compress2, @NonNull RelativeLayout compress3,
      @NonNull RelativeLayout submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.adView = adView;
    this.cancel = cancel;
    this.compress1 = compress1;
    this.compress2 = compress2;
    this.compress3 = compress3;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. With attachToParent true,
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_compress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(root, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(root, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.compress1;
      RelativeLayout compress1 = ViewBindings.findChildViewById(root, id);
      if (compress1 == null) {
        break missingId;
      }

      id = R.id.compress2;
      RelativeLayout compress2 = ViewBindings.findChildViewById(root, id);
      if (compress2 == null) {
        break missingId;
      }

      id = R.id.compress3;
      RelativeLayout compress3 = ViewBindings.findChildViewById(root, id);
      if (compress3 == null) {
        break missingId;
      }

      id = R.id.submit;
      RelativeLayout submit = ViewBindings.findChildViewById(root, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_compress;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // All seven lookups succeeded here, and the cast assumes the layout root is still a
      // LinearLayout.
      return new FragmentCompressBinding((LinearLayout) root, adView, cancel, compress1,
          compress2, compress3, submit, title);
    }
    // For example, if R.id.compress2 is absent, the block exits after compress1 was found,
    // compress3 and later IDs are never looked up, and getResourceName turns the int ID into its
    // qualified name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
