/*
 * Inflates the sticker menu dialog layout and holds its ConstraintLayout root, a FrameLayout and a
 * RecyclerView, each found once at creation. The short inflate passes no parent. The long one
 * checks the frame layout first, then the recycler view, and fails with a NullPointerException
 * that names the first absent id.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

/**
 * A view binding class for the layout file dialog_sticker_menu.xml.
 */
public final class DialogStickerMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogStickerMenuBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogStickerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStickerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when requested: inflating against parent only applies its layout
    // parameters, and addView below attaches, needing a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sticker_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(root, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_sticker_menu;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout in the layout file, or this cast throws
      // ClassCastException.
      return new DialogStickerMenuBinding((ConstraintLayout) root, frameLayout, recyclerView);
    }
    // id holds whichever lookup broke out: frameLayout's id when both views are absent, since the
    // recycler view is then never searched.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
