/*
 * Holds typed references to the views of the item_color_list layout, which has a RelativeLayout
 * root and one CircleColorView. Callers get an instance from either inflate method. The method
 * inflates the layout, attaches it when asked, looks up the color view by ID and fails at once if
 * that view is absent.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;
import com.valdano.library.views.CircleColorView;

public final class ItemColorListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleColorView colorView;

  public ItemColorListBinding(@NonNull RelativeLayout rootView, @NonNull CircleColorView colorView) {
    this.rootView = rootView;
    this.colorView = colorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the layout's own root rather than parent, while
    // a non-null parent still supplies layout parameters; attachment happens by hand below.
    View root = inflater.inflate(R.layout.item_color_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.color_view;
      CircleColorView colorView = ViewBindings.findChildViewById(root, id);
      if (colorView == null) {
        break missingId;
      }

      return new ItemColorListBinding((RelativeLayout) root, colorView);
    }
    // Reached only through the break above; id still holds the ID whose lookup failed, so the
    // message names that view by its full package:type/name resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
