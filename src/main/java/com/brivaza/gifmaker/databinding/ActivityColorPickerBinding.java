/*
 * Binds the color-picker layout: a back image, a PickColorView, three TextViews and a ColorView
 * under a LinearLayout root. inflate creates R.layout.activity_color_picker and passes it to bind.
 * bind finds the six views by id in field order and returns a binding only when every one is
 * present; otherwise it throws with the first absent id's resource name.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.views.PickColorView;
import com.valdano.library.views.ColorView;

public final class ActivityColorPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.iv_picker_back, not from an id named back, so any change to that id in the
   * layout must also change bind.
   */
  @NonNull
  public final ImageView back;

  /**
   * Found through R.id.center_view; the view at that id must be a PickColorView, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PickColorView centerView;

  @NonNull
  public final TextView rgbText;

  @NonNull
  public final TextView rgbValue;

  @NonNull
  public final TextView rgbKey;

  @NonNull
  public final ColorView colorContainer;

  public ActivityColorPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull PickColorView centerView, @NonNull TextView rgbText,
      @NonNull TextView rgbValue, @NonNull TextView rgbKey,
      @NonNull ColorView colorContainer) {
    this.rootView = rootView;
    this.back = back;
    this.centerView = centerView;
    this.rgbText = rgbText;
    this.rgbValue = rgbValue;
    this.rgbKey = rgbKey;
    this.colorContainer = colorContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorPickerBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each lookup, so leaving on a null view keeps the id of the first
    // absent view.
    missingId: {
      id = R.id.iv_picker_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.center_view;
      PickColorView centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.rgb_text;
      TextView rgbText = ViewBindings.findChildViewById(rootView, id);
      if (rgbText == null) {
        break missingId;
      }

      id = R.id.rgb_value;
      TextView rgbValue = ViewBindings.findChildViewById(rootView, id);
      if (rgbValue == null) {
        break missingId;
      }

      id = R.id.rgb_key;
      TextView rgbKey = ViewBindings.findChildViewById(rootView, id);
      if (rgbKey == null) {
        break missingId;
      }

      id = R.id.color_container;
      ColorView colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different type throws ClassCastException.
      return new ActivityColorPickerBinding((LinearLayout) rootView, back, centerView, rgbText,
          rgbValue, rgbKey, colorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
