/*
 * Inflates the item_additional layout and holds its LinearLayout root, two ImageViews and a name
 * TextView. The three-argument inflate inflates against the optional parent and attaches only when
 * asked. It finds img_additional, pro and tv_name_additional in that order, then either returns
 * the binding or throws a NullPointerException naming the first one that is absent. The
 * one-argument overload passes no parent.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ItemAdditionalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Bound to R.id.pro; like img, it is a plain ImageView.
   */
  @NonNull
  public final ImageView pro;

  @NonNull
  public final TextView tvName;

  public ItemAdditionalBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView pro, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.img = img;
    this.pro = pro;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_additional, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.img_additional;
      ImageView img = ViewBindings.findChildViewById(root, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.pro;
      ImageView pro = ViewBindings.findChildViewById(root, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.tv_name_additional;
      TextView tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAdditionalBinding((LinearLayout) root, img, pro, tvName);
    }
    // Reached only after a break, with id set to the child that was not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
