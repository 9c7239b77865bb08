/*
 * Inflates the item_home_tab layout, looks up its icon and name views, and returns a binding that
 * holds them with the LinearLayout root. The lookups run in order inside a labelled block. The
 * first view that is not found breaks out of the block, and the code after it turns the recorded
 * id into an exception naming that view.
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

public final class ItemHomeTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  public ItemHomeTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_tab, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_icon_home_tab;
      ImageView ivIcon = ViewBindings.findChildViewById(root, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name_home_tab;
      TextView tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomeTabBinding((LinearLayout) root, ivIcon, tvName);
    }
    // getResourceName gives the full package:type/entry name. For example, if iv_icon_home_tab is
    // absent, the message names that entry rather than a bare integer.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
