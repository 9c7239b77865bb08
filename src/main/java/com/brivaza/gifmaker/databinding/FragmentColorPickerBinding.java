/*
 * Inflates the fragment_color_picker layout and binds its root LinearLayout and one PickColorView,
 * throwing a NullPointerException that names the ID if that view cannot be found.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.views.PickColorView;

public final class FragmentColorPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PickColorView colorPicker;

  public FragmentColorPickerBinding(@NonNull LinearLayout rootView,
      @NonNull PickColorView colorPicker) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout root itself. Attaching on the next
    // line happens only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the ID being searched for, so a break out of the block below leaves the missing ID
    // here for the error message.
    int id;
    missingId: {
      id = R.id.color_picker;
      PickColorView colorPicker = ViewBindings.findChildViewById(root, id);
      if (colorPicker == null) {
        break missingId;
      }

      // The root must remain a LinearLayout in the layout file, since this cast throws
      // ClassCastException otherwise.
      return new FragmentColorPickerBinding((LinearLayout) root, colorPicker);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
