/*
 * Binds the dialog_gif_process layout: a RelativeLayout root holding a FrameLayout, an ImageView,
 * a TextView and a ProgressView from the app's own views package. inflate resolves the four
 * children by id in the order ad_layout, back_image, progress, start_progress_text and passes them
 * with the root to the constructor. The first id that is not found ends the lookups and is
 * reported in a NullPointerException.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.views.ProgressView;

public final class DialogGifProcessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final TextView startProgressText;

  public DialogGifProcessBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull ImageView backImage, @NonNull ProgressView progress,
      @NonNull TextView startProgressText) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.backImage = backImage;
    this.progress = progress;
    this.startProgressText = startProgressText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGifProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGifProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gif_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // ad_layout is checked first, so a layout lacking it fails before any other child is looked
      // up.
      id = R.id.ad_layout;
      FrameLayout adLayout = ViewBindings.findChildViewById(root, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(root, id);
      if (backImage == null) {
        break missingId;
      }

      // The view with id progress must be a ProgressView. findChildViewById returns it through a
      // generic type, so a different widget class there surfaces as a ClassCastException on this
      // assignment rather than as a missing-view error.
      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(root, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start_progress_text;
      TextView startProgressText = ViewBindings.findChildViewById(root, id);
      if (startProgressText == null) {
        break missingId;
      }

      // Every child has been found by this point; the root cast requires a RelativeLayout.
      return new DialogGifProcessBinding((RelativeLayout) root, adLayout, backImage, progress,
          startProgressText);
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
