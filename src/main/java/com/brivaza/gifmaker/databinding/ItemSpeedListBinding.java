/*
 * Wraps the item_speed_list layout: a LinearLayout root plus two TextViews. The inflate methods
 * resolve tv_speed and then tv_speed_suffix, and build the binding only if both exist; otherwise
 * they throw with the missing id's resource name.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ItemSpeedListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedSuffix;

  public ItemSpeedListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSpeed,
      @NonNull TextView tvSpeedSuffix) {
    this.rootView = rootView;
    this.tvSpeed = tvSpeed;
    this.tvSpeedSuffix = tvSpeedSuffix;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_speed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(root, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reaching here means tv_speed was found; if tv_speed_suffix is missing, id now names it in
      // the thrown message.
      id = R.id.tv_speed_suffix;
      TextView tvSpeedSuffix = ViewBindings.findChildViewById(root, id);
      if (tvSpeedSuffix == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ItemSpeedListBinding((LinearLayout) root, tvSpeed, tvSpeedSuffix);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
