/*
 * Inflates base_dialog_loading_small and holds its root FrameLayout and the progressLoading
 * spinner. inflate(inflater) hands off with no parent. The full inflate inflates, attaches when
 * asked and looks up the single spinner. It returns the binding, or throws naming progress_loading
 * when that view is absent.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.base.R;

/**
 * Binding for base_dialog_loading_small: a small spinner; no view is read by callers.
 */
public final class BaseDialogLoadingSmallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressLoading;

  public BaseDialogLoadingSmallBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressLoading) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogLoadingSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogLoadingSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so the root is added only once, by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.base_dialog_loading_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups run in order; the first missing view ends the block and is named in the exception.
    missingId: {
      // The spinner must be a descendant of root; the root itself is not searched.
      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(root, id);
      if (progressLoading == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a FrameLayout.
      return new BaseDialogLoadingSmallBinding((FrameLayout) root, progressLoading);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
