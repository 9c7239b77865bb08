/*
 * Inflates dialog_seperate_progress and exposes its ConstraintLayout root, a ProgressBar and a
 * TextView as final fields. The one-argument form reaches the three-argument inflate with no
 * parent. That inflate looks up progress_bar and then text, returning the binding only when both
 * exist. Otherwise it throws a NullPointerException that names the first absent view.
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

public final class DialogSeperateProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text;

  public DialogSeperateProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView text) {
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
  public static DialogSeperateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeperateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_seperate_progress, parent, false);
    if (attachToParent) {
      // Attaching runs before the lookups, so a layout lacking progress_bar or text is already
      // added to parent when the exception is thrown.
      parent.addView(root);
    }
    int id = R.id.progress_bar;
    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress_bar);
    if (progressBar != null) {
      // The generic IDs progress_bar and text are searched only beneath this root, so views with
      // the same IDs elsewhere on the screen are not picked up.
      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(root, R.id.text);
      if (text != null) {
        return new DialogSeperateProgressBinding((ConstraintLayout) root, progressBar, text);
      }
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
