/*
 * Wraps the item_sticker_search layout, binding only its RelativeLayout root and looking up no
 * children. inflate builds the tree, optionally attaches it to the parent, and returns a binding
 * around the root.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivaza.gifmaker.R;

public final class ItemStickerSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemStickerSearchBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sticker_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null root is rejected with a NullPointerException whose message is rootView.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a RelativeLayout.
    return new ItemStickerSearchBinding((RelativeLayout) root);
  }
}
