/*
 * Inflates the dialog_teen_psw layout and keeps its LinearLayout root, one EditText and three
 * TextViews in final fields. Either inflate overload returns a fully filled instance; the short
 * one passes no parent and no attaching. The long one looks up edit_text, text_view,
 * text_view2_teen_psw and text_view3 in that order and throws a NullPointerException for the first
 * absent.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

/**
 * A view binding class for the layout file dialog_teen_psw.xml.
 */
public final class DialogTeenPswBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText editText;

  /**
   * textView, textView2 and textView3 come from text_view, text_view2_teen_psw and text_view3, so
   * only the second carries the layout-specific suffix.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  public DialogTeenPswBinding(@NonNull LinearLayout root, @NonNull EditText editText,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.root = root;
    this.editText = editText;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogTeenPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves the root's layout parameters without attaching it;
    // addView then attaches only on request and fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_teen_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first view absent from
    // the layout.
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(root, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view2_teen_psw;
      TextView textView2 = ViewBindings.findChildViewById(root, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      TextView textView3 = ViewBindings.findChildViewById(root, id);
      if (textView3 == null) {
        break missingId;
      }

      // Requires a LinearLayout at the top of the layout file, else ClassCastException.
      return new DialogTeenPswBinding((LinearLayout) root, editText, textView, textView2,
          textView3);
    }
    // Example: with edit_text found and text_view absent, the message ends in id/text_view and the
    // two later views are never searched.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
