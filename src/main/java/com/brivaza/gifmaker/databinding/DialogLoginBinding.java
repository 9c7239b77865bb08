/*
 * Binds dialog_login: a LinearLayout root holding a CheckBox, two nested LinearLayouts and two
 * TextViews. inflate resolves these five by id in the order check, first_layout, second_layout,
 * login_first_text, login_second_text and passes them with the root to the constructor. A missing
 * id stops the lookups and is reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent only triggers the addView below.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The CheckBox is found by the id check and held in a local named check, then stored in the
      // field checkBox through the constructor.
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(root, id);
      if (check == null) {
        break missingId;
      }

      // Both nested layouts are required; a layout with only one of them fails at the other's id.
      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(root, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(root, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.login_first_text;
      TextView firstText = ViewBindings.findChildViewById(root, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.login_second_text;
      TextView secondText = ViewBindings.findChildViewById(root, id);
      if (secondText == null) {
        break missingId;
      }

      // The constructor takes checkBox, firstLayout, secondLayout, firstText, secondText in lookup
      // order. The two LinearLayouts and the two TextViews share types, so swapping either pair
      // would still compile.
      return new DialogLoginBinding((LinearLayout) root, check, firstLayout, secondLayout,
          firstText, secondText);
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
