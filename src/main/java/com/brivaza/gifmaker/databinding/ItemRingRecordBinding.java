/*
 * Inflates item_ring_record and binds its single name TextView alongside the RelativeLayout root.
 * If the layout does not contain tv_name_ring_record, it throws a NullPointerException with that
 * view's resource name.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ItemRingRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  public ItemRingRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so layout params from a container are not
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ring_record, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    TextView tvName = ViewBindings.findChildViewById(root, R.id.tv_name_ring_record);
    if (tvName == null) {
      String missingId = root.getResources().getResourceName(R.id.tv_name_ring_record);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Only reached with a non-null tvName; the cast fails if the layout's root is not a
    // RelativeLayout.
    return new ItemRingRecordBinding((RelativeLayout) root, tvName);
  }
}
