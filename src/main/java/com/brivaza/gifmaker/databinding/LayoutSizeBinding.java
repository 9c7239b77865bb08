/*
 * Inflates the layout_size resource and binds an ImageView and a framework SeekBar from it, with
 * the top ConstraintLayout kept as rootView. Lookups go iv_preview, then seek_bar. If iv_preview
 * is absent, seek_bar is never checked and the NullPointerException names iv_preview.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class LayoutSizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  /**
   * This is an android.widget.SeekBar, so its progress API is the framework one, unlike the
   * RangeSeekBar in the algorithm layout binding.
   */
  @NonNull
  public final SeekBar seekBar;

  public LayoutSizeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPreview,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so root is this layout's top view; attaching it below requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(root, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(root, id);
      if (seekBar == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, or this cast throws a
      // ClassCastException.
      return new LayoutSizeBinding((ConstraintLayout) root, ivPreview, seekBar);
    }
    String missingId = root.getResources().getResourceName(id);
    // If the root was attached above, it stays in the parent when this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
