/*
 * Binds the reverse layout: a RelativeLayout root with an ad FrameLayout, a next ImageView and a
 * title TextView. The inflate overloads inflate the layout and optionally attach it. They then
 * find the three children by ID and build the binding, or throw with the name of the first ID that
 * is missing.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivaza.gifmaker.R;

public final class ActivityReverseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView titleTv;

  public ActivityReverseBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull ImageView next, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.next = next;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReverseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the root itself, not the parent, and attaching happens by
    // hand next.
    View root = inflater.inflate(R.layout.activity_reverse, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, and the root is attached before the
      // children are checked.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.ad_layout_reverse;
      FrameLayout adLayout = ViewBindings.findChildViewById(root, id);
      if (adLayout == null) {
        break missingId;
      }

      // The field next is bound from next_reverse; all three IDs carry a _reverse suffix the field
      // names leave out.
      id = R.id.next_reverse;
      ImageView next = ViewBindings.findChildViewById(root, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.title_tv_reverse;
      TextView titleTv = ViewBindings.findChildViewById(root, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityReverseBinding((RelativeLayout) root, adLayout, next, titleTv);
    }
    // id holds the ID whose lookup failed, because each break happens right after that ID is set.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
