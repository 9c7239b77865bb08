/*
 * Inflates dialog_progress and binds its ConstraintLayout root with a ProgressBar and a TextView
 * found by ID, exposed as final fields for callers. The three-argument inflate looks up
 * progress_bar_progress, then text_progress, and throws a NullPointerException naming whichever is
 * missing first. The one-argument form calls it with no parent.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text;

  public DialogProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent while still
    // returning the layout's own root. The ConstraintLayout cast at the return depends on that.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id = R.id.progress_bar_progress;
    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress_bar_progress);
    if (progressBar != null) {
      id = R.id.text_progress;
      TextView text = (TextView) ViewBindings.findChildViewById(root, R.id.text_progress);
      if (text != null) {
        return new DialogProgressBinding((ConstraintLayout) root, progressBar, text);
      }
    }
    // id still names the failed lookup, for example text_progress when the ProgressBar was found
    // but the text was not.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
