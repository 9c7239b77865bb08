/*
 * Inflates the item_activity_main_tab layout and keeps its LinearLayout root with an ImageView and
 * a title TextView. The three-argument inflate attaches to the parent only when asked, resolves
 * both children, and throws a NullPointerException naming the first absent ID. The one-argument
 * overload delegates without a parent.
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

public final class ItemActivityMainTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Bound to R.id.tv_title_activity_main_tab, while img uses the unsuffixed R.id.img.
   */
  @NonNull
  public final TextView tvTitle;

  public ItemActivityMainTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds LayoutParams for that parent's type and leaves the actual
    // add to the branch below.
    View root = inflater.inflate(R.layout.item_activity_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(root, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_title_activity_main_tab;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout.
      return new ItemActivityMainTabBinding((LinearLayout) root, img, tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
