/*
 * Inflates the sign-in dialog layout and holds its LinearLayout root and five child views in final
 * fields, so callers use fields instead of repeated lookups. The one-argument inflate delegates
 * with no parent. The three-argument one inflates, attaches on request, then finds each child in a
 * fixed order. It throws a NullPointerException for the first absent child, so a returned instance
 * never holds a null view.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

/**
 * A view binding class for the layout file dialog_signin.xml.
 */
public final class DialogSigninBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout layout;

  /**
   * Filled from the text_view_signin id, and textView2 from text_view2_signin; the field names do
   * not follow the ids.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  public DialogSigninBinding(@NonNull LinearLayout root, @NonNull CheckBox checkBox,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout layout,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.root = root;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.layout = layout;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the root's layout attributes resolve against it, while false defers
    // attaching to the step below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(root, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(root, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.text_view_signin;
      TextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view2_signin;
      TextView textView2 = ViewBindings.findChildViewById(root, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's top element, or a ClassCastException
      // follows.
      return new DialogSigninBinding((LinearLayout) root, checkBox, imageView, layout, textView,
          textView2);
    }
    // Example: if checkBox is found but imageView is absent, id still holds the imageView id, the
    // message ends in id/imageView, and the later views are never searched.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
