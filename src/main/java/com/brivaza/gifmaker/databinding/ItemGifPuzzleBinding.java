/*
 * Binds item_gif_puzzle, a RelativeLayout root with one ImageView, to final fields. Both inflate
 * overloads go through the three-argument one. It inflates the layout, optionally attaches it,
 * looks up puzzle_view and throws if that view is absent.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivaza.gifmaker.R;

public final class ItemGifPuzzleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView puzzleView;

  public ItemGifPuzzleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView puzzleView) {
    this.rootView = rootView;
    this.puzzleView = puzzleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGifPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to no parent and no attachment; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGifPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, the view the lookup below searches.
    View root = inflater.inflate(R.layout.item_gif_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.puzzle_view;
      ImageView puzzleView = ViewBindings.findChildViewById(root, id);
      if (puzzleView == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout.
      return new ItemGifPuzzleBinding((RelativeLayout) root, puzzleView);
    }
    // Only the break reaches here; the message names puzzle_view by its full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
