/*
 * Inflates the dialog_ttf_name layout and holds its LinearLayout root, an EditText and a TextView
 * in final fields. The three-argument inflate finds edit_text_ttf_name, then text_view_ttf_name,
 * and throws a NullPointerException for the first missing. The one-argument form calls it with no
 * parent and no attaching.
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
 * A view binding class for the layout file dialog_ttf_name.xml.
 */
public final class DialogTtfNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textView;

  public DialogTtfNameBinding(@NonNull LinearLayout root, @NonNull EditText editText,
      @NonNull TextView textView) {
    this.root = root;
    this.editText = editText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogTtfNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTtfNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent applies its layout parameters but leaves attaching to the
    // conditional addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_ttf_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.edit_text_ttf_name;
      EditText editText = ViewBindings.findChildViewById(root, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.text_view_ttf_name;
      TextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's top element is a LinearLayout.
      return new DialogTtfNameBinding((LinearLayout) root, editText, textView);
    }
    // Example: an absent edit text ends the search at once, so the message ends in
    // id/edit_text_ttf_name even if the text view is also missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
