/*
 * Inflates the dialog_logout layout and returns its LinearLayout root with three TextViews found
 * by ID, exposed as final fields. Both inflate overloads end in the three-argument one. That one
 * searches for the children in a fixed order and throws at the first one absent, so no binding is
 * built with a missing view.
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

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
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
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand below. If
    // attachToParent is true while parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id is updated before each lookup, so when one returns null the message names that view. For
    // example, a missing second_text_logout puts its resource name after the prefix.
    int id = R.id.first_text_logout;
    TextView firstText = (TextView) ViewBindings.findChildViewById(root, R.id.first_text_logout);
    if (firstText != null) {
      id = R.id.second_text_logout;
      TextView secondText = (TextView) ViewBindings.findChildViewById(root, R.id.second_text_logout);
      if (secondText != null) {
        id = R.id.third_text_logout;
        TextView thirdText = (TextView) ViewBindings.findChildViewById(root, R.id.third_text_logout);
        if (thirdText != null) {
          return new DialogLogoutBinding((LinearLayout) root, firstText, secondText, thirdText);
        }
      }
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
