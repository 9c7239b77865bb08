/*
 * Inflates the fragment_asset layout and holds its LinearLayout root, an ImageView and a TextView.
 * The three-argument inflate looks up image_view_asset, then tv_find, and throws a
 * NullPointerException naming the first absent. The one-argument form passes no parent and no
 * attaching.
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

/**
 * A view binding class for the layout file fragment_asset.xml.
 */
public final class FragmentAssetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageView;

  /**
   * Filled from the tv_find id.
   */
  @NonNull
  public final TextView textView;

  public FragmentAssetBinding(@NonNull LinearLayout root, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.root = root;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters; addView below attaches on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.image_view_asset;
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_find;
      TextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      // The top element of the layout must be a LinearLayout for this cast.
      return new FragmentAssetBinding((LinearLayout) root, imageView, textView);
    }
    // Example: a missing image view ends the search first, so the message ends in
    // id/image_view_asset whether or not tv_find is present.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
