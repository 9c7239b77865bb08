/*
 * Inflates base_dialog_confirm and holds its root LinearLayout and five TextViews: the title, the
 * message and three buttons. inflate(inflater) hands off to the three-argument form with a null
 * parent and no attaching. That form inflates, adds the root to parent when asked and finds the
 * five views in order. It either builds the binding or throws a NullPointerException naming the
 * first missing id.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.base.R;

/**
 * Binding for base_dialog_confirm: title, message and the left, middle and right buttons.
 */
public final class BaseDialogConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView buttonLeft;

  @NonNull
  public final TextView buttonMiddle;

  @NonNull
  public final TextView buttonRight;

  /**
   * Every argument is annotated non-null; inflate gets here only after all five lookups have
   * returned a view.
   */
  public BaseDialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull TextView messageView, @NonNull TextView buttonLeft, @NonNull TextView buttonMiddle,
      @NonNull TextView buttonRight) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.messageView = messageView;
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
  public static BaseDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false so the root picks up layout params from parent. Because
    // attaching is a separate addView, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.base_dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups run in order; the first missing view ends the block and is named in the exception.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(root, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(root, id);
      if (messageView == null) {
        break missingId;
      }

      // The buttons are checked left, then middle, then right, so when several are missing the
      // leftmost missing one is named.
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

      // Requires the root of base_dialog_confirm to be a LinearLayout.
      return new BaseDialogConfirmBinding((LinearLayout) root, titleView, messageView, buttonLeft,
          buttonMiddle, buttonRight);
    }
    // id still holds the id of the failed lookup; getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
