/*
 * Wraps the item_text_typeface_more layout: a RelativeLayout root holding one TextView, tv_more.
 * inflate resolves tv_more by id and returns a binding, or throws a NullPointerException carrying
 * the resource name when the view is not there.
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

public final class ItemTextTypefaceMoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvMore;

  public ItemTextTypefaceMoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextTypefaceMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes get no
    // container to apply to; pass a parent when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextTypefaceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_typeface_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(root, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when tv_more was found; the root must be a RelativeLayout or the cast throws.
      return new ItemTextTypefaceMoreBinding((RelativeLayout) root, tvMore);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
