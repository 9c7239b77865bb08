/*
 * Wraps the item_typeface_recommend layout: a LinearLayout root and two TextViews. inflate
 * resolves tv_all and then tv_typeface_name, builds the binding when both exist, and otherwise
 * throws a NullPointerException carrying the missing view's resource name.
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

public final class ItemTypefaceRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvTypefaceName;

  public ItemTypefaceRecommendBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAll,
      @NonNull TextView tvTypefaceName) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvTypefaceName = tvTypefaceName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypefaceRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes have no container to apply to; use the
    // three-argument form to supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypefaceRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_typeface_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(root, id);
      if (tvAll == null) {
        break missingId;
      }

      // Reached only after tv_all was found, so a throw from here on names tv_typeface_name.
      id = R.id.tv_typeface_name;
      TextView tvTypefaceName = ViewBindings.findChildViewById(root, id);
      if (tvTypefaceName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemTypefaceRecommendBinding((LinearLayout) root, tvAll, tvTypefaceName);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
