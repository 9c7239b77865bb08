/*
 * Inflates dialog_restore and binds its LinearLayout root and two TextViews into final fields. The
 * three-argument inflate finds first_text_restore and then second_text_restore. It returns the
 * binding only when both exist and otherwise throws a NullPointerException with the missing view's
 * resource name. The one-argument overload calls it with no parent and no attaching.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class DialogRestoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public DialogRestoreBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_restore, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws. With false, the caller
    // must place getRoot() itself.
    if (attachToParent) {
      parent.addView(root);
    }
    int id = R.id.first_text_restore;
    // If first_text_restore is absent, second_text_restore is never searched and the message names
    // the first one.
    TextView firstText = (TextView) ViewBindings.findChildViewById(root, R.id.first_text_restore);
    if (firstText != null) {
      id = R.id.second_text_restore;
      TextView secondText = (TextView) ViewBindings.findChildViewById(root, R.id.second_text_restore);
      if (secondText != null) {
        return new DialogRestoreBinding((LinearLayout) root, firstText, secondText);
      }
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
