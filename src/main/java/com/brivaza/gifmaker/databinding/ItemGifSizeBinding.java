/*
 * Holds the item_gif_size layout, a LinearLayout root with one TextView, in final fields. inflate
 * inflates the layout, attaches it when asked, looks up size_view and throws if that view is
 * absent, so the binding is never built without it.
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

public final class ItemGifSizeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView sizeView;

  public ItemGifSizeBinding(@NonNull LinearLayout rootView, @NonNull TextView sizeView) {
    this.rootView = rootView;
    this.sizeView = sizeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGifSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGifSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root, not parent; a non-null parent still provides layout
    // parameters.
    View root = inflater.inflate(R.layout.item_gif_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.size_view;
      TextView sizeView = ViewBindings.findChildViewById(root, id);
      if (sizeView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemGifSizeBinding((LinearLayout) root, sizeView);
    }
    // The message names size_view by its full resource name, the only ID this method looks up.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
