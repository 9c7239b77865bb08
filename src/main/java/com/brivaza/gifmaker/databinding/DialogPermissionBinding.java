/*
 * Inflates dialog_permission and exposes its LinearLayout root and three TextViews as final
 * fields, so dialog code reads them without further lookups. The three-argument inflate checks
 * first_text, second_text and third_text_permission in that order. It builds the binding only when
 * all three are found and otherwise throws, naming the first one missing.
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

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and false keeps it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    // addView runs before the lookups, so a layout with a missing view is already attached to
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    int id = R.id.first_text;
    TextView firstText = (TextView) ViewBindings.findChildViewById(root, R.id.first_text);
    if (firstText != null) {
      id = R.id.second_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(root, R.id.second_text);
      if (secondText != null) {
        id = R.id.third_text_permission;
        TextView thirdText = (TextView) ViewBindings.findChildViewById(root, R.id.third_text_permission);
        if (thirdText != null) {
          return new DialogPermissionBinding((LinearLayout) root, firstText, secondText, thirdText);
        }
      }
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
