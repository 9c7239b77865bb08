/*
 * Inflates activity_fragment_container and holds its root LinearLayout, the title bar, the title
 * text and the fragment container as typed fields. The one-argument inflate hands off to the
 * three-argument one with no parent. That one inflates without attaching and attaches by hand when
 * asked. It then looks up each required view and either builds the binding or throws, naming the
 * first missing id.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.base.R;

/**
 * Binding for activity_fragment_container: the title bar with its text; the fragment goes
 * into container_fragment.
 */
public final class ActivityFragmentContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout containerFragment;

  /**
   * Takes views that have already been found; inflate calls this only after every lookup has
   * succeeded.
   */
  public ActivityFragmentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerTitle, @NonNull TextView tvTitle,
      @NonNull FrameLayout containerFragment) {
    this.rootView = rootView;
    this.containerTitle = containerTitle;
    this.tvTitle = tvTitle;
    this.containerFragment = containerFragment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still gives the root layout params from parent.
    // Attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups run in order; the first missing view ends the block and is named in the exception.
    missingId: {
      id = R.id.container_title;
      RelativeLayout containerTitle = ViewBindings.findChildViewById(root, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(root, id);
      if (containerFragment == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to hold.
      return new ActivityFragmentContainerBinding((LinearLayout) root, containerTitle, tvTitle,
          containerFragment);
    }
    // This line is reached only after a break, so id holds the failed lookup. For example, a
    // missing tv_title gives a message naming tv_title's full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
