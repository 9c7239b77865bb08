/*
 * Inflates item_dialog_select_list and holds its root LinearLayout, an ImageView in b and a
 * TextView in c. inflate(inflater) hands off with no parent. The full inflate inflates, attaches
 * on request and finds both views in order. It then builds the binding, or throws naming the first
 * missing id.
 */
package com.brivaza.base.databinding;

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

import com.brivaza.base.R;

/**
 * Binding for item_dialog_select_list: the check mark and the option text.
 */
public final class ItemDialogSelectListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView c;

  /**
   * ivChecked goes to b and tvText to c.
   */
  public ItemDialogSelectListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.b = ivChecked;
    this.c = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only lends layout params to the root. attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_dialog_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups run in order; the first missing view ends the block and is named in the exception.
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(root, id);
      if (ivChecked == null) {
        break missingId;
      }

      // This lookup runs only if iv_checked was found, so a layout missing both views reports
      // iv_checked.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(root, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a LinearLayout.
      return new ItemDialogSelectListBinding((LinearLayout) root, ivChecked, tvText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
