/*
 * Binds the dialog_confirm layout to eleven fields, three of the TextViews carrying button names.
 * inflate walks the ten ids in field order and builds the binding only after every one resolves,
 * so callers can use any field without null checks. The one-argument overload produces an
 * unattached tree, and getRoot hands its root to a dialog or container.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

/**
 * Binding for dialog_confirm. The root must be a ConstraintLayout with ten TextViews: three body
 * texts, a title, a tooltip, the fourth (title) and fifth (message) texts and the left, middle and
 * right buttons.
 */
public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tooltip;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView buttonLeft;

  @NonNull
  public final TextView buttonMiddle;

  @NonNull
  public final TextView buttonRight;

  /**
   * Stores the views exactly as passed; it does no lookup of its own, so the only existence check
   * is the one in inflate.
   */
  public DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView titleText,
      @NonNull TextView tooltip, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull TextView buttonLeft, @NonNull TextView buttonMiddle,
      @NonNull TextView buttonRight) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.titleText = titleText;
    this.tooltip = tooltip;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.buttonLeft = buttonLeft;
    this.buttonMiddle = buttonMiddle;
    this.buttonRight = buttonRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching happens separately through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Ten lookups run in order. The first null breaks out with id still holding that view's id,
    // so later views are never checked.
    missingId: {
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(root, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(root, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(root, id);
      if (thirdText == null) {
        break missingId;
      }

      // The title view is looked up by the plain id title_text, fourth in line after first_text,
      // second_text and third_text.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tooltip;
      TextView tooltip = ViewBindings.findChildViewById(root, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(root, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(root, id);
      if (fifthText == null) {
        break missingId;
      }

      // The three button ids are checked last, so a layout missing one of them fails only after
      // the seven texts above were found.
      id = R.id.button_left;
      TextView buttonLeft = ViewBindings.findChildViewById(root, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_middle;
      TextView buttonMiddle = ViewBindings.findChildViewById(root, id);
      if (buttonMiddle == null) {
        break missingId;
      }

      id = R.id.button_right;
      TextView buttonRight = ViewBindings.findChildViewById(root, id);
      if (buttonRight == null) {
        break missingId;
      }

      // All ten arguments are TextViews, so their order here must stay in step with the
      // constructor's parameters; a swap would still compile. The cast requires a ConstraintLayout
      // root.
      return new DialogConfirmBinding((ConstraintLayout) root, firstText, secondText, thirdText,
          titleText, tooltip, fourthText, fifthText, buttonLeft, buttonMiddle, buttonRight);
    }
    // id still holds the failing lookup's id. For example, a layout without button_middle fails
    // after eight successful lookups, and the message ends in id/button_middle.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
