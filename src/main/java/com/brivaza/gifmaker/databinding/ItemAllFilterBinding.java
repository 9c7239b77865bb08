/*
 * Inflates the item_all_filter layout and keeps its RelativeLayout root with an ImageView and a
 * name TextView. The three-argument inflate attaches the root to the parent only when asked, then
 * resolves img_all_filter followed by tv_name_all_filter. It throws a NullPointerException naming
 * the first absent ID. The one-argument overload delegates without a parent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ItemAllFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvName;

  public ItemAllFilterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.img = img;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.img_all_filter;
      ImageView img = ViewBindings.findChildViewById(root, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_name_all_filter;
      TextView tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a RelativeLayout.
      return new ItemAllFilterBinding((RelativeLayout) root, img, tvName);
    }
    String missingId = root.getResources().getResourceName(id);
    // The message carries the resource name. For example, it ends in id/tv_name_all_filter when
    // only the text view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
