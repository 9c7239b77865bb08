/*
 * Inflates the update dialog layout and holds its LinearLayout root, four TextViews and a
 * ProgressBar. Each child is kept twice, under a descriptive field and under a one-letter field,
 * both set to the same reference in the constructor, so either name reaches one view. The
 * three-argument inflate finds the five children in a fixed order and throws a
 * NullPointerException for the first one absent. The one-argument form passes no parent.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

/**
 * A view binding class for the layout file dialog_update.xml.
 */
public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * b, c, d, e and f are the same objects as textView, textView2, progressBar, textView3 and
   * textView4, so a change made through one name shows through the other.
   */
  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final ProgressBar d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  /**
   * textView3 holds tv_process and textView4 holds tv_version. textView and textView2 hold
   * btDialogUpdateCancel and btDialogUpdateConfirm.
   */
  public DialogUpdateBinding(@NonNull LinearLayout root, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull ProgressBar progressBar, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.root = root;
    this.textView = textView;
    this.textView2 = textView2;
    this.progressBar = progressBar;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.b = textView;
    this.c = textView2;
    this.d = progressBar;
    this.e = textView3;
    this.f = textView4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; addView below attaches on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.btDialogUpdateCancel;
      TextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.btDialogUpdateConfirm;
      TextView textView2 = ViewBindings.findChildViewById(root, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView textView3 = ViewBindings.findChildViewById(root, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView textView4 = ViewBindings.findChildViewById(root, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout file.
      return new DialogUpdateBinding((LinearLayout) root, textView, textView2, progressBar,
          textView3, textView4);
    }
    // Example: if both buttons and the progress bar exist but tv_process does not, the message
    // ends in id/tv_process and tv_version is not checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
