/*
 * Inflates the empty_control_video layout and holds its RelativeLayout root and one FrameLayout
 * found by fullscreen_button. With a single child there is no labeled block: the lookup is checked
 * directly, and a missing view ends in a NullPointerException naming fullscreen_button.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

/**
 * A view binding class for the layout file empty_control_video.xml.
 */
public final class EmptyControlVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fullscreenButton;

  public EmptyControlVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fullscreenButton) {
    this.rootView = rootView;
    this.fullscreenButton = fullscreenButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyControlVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyControlVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; addView below attaches on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.empty_control_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is searched below root and must be a FrameLayout, or the assignment throws
    // ClassCastException.
    FrameLayout fullscreenButton = ViewBindings.findChildViewById(root, R.id.fullscreen_button);
    if (fullscreenButton == null) {
      String missingId = root.getResources().getResourceName(R.id.fullscreen_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs a RelativeLayout at the top of the layout file.
    return new EmptyControlVideoBinding((RelativeLayout) root, fullscreenButton);
  }
}
