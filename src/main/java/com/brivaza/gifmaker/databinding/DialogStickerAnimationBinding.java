/*
 * Inflates the sticker animation dialog layout and keeps its LinearLayout root, an ImageView and a
 * RecyclerView in final fields. The three-argument inflate does the work, and the one-argument
 * form calls it with no parent and no attaching. A missing child aborts with a
 * NullPointerException, so both view fields are non-null in any instance.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

/**
 * A view binding class for the layout file dialog_sticker_animation.xml.
 */
public final class DialogStickerAnimationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogStickerAnimationBinding(@NonNull LinearLayout root, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogStickerAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStickerAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters; attaching happens below,
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_sticker_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The first view not found ends the block with id still holding its id.
    missingId: {
      id = R.id.image_view_sticker_animation;
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view_sticker_animation;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast succeeds only while the layout's top element is a LinearLayout.
      return new DialogStickerAnimationBinding((LinearLayout) root, imageView, recyclerView);
    }
    // Example: with the image view present but the recycler view absent, the message ends in
    // id/recycler_view_sticker_animation.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
