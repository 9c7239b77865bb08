/*
 * Binds the views of the dialog_color_picker layout. The three-argument inflate builds the layout,
 * looks up each required child by id, and either returns a binding that holds all of them or
 * throws naming the first one it could not find. The public final fields give callers direct
 * access to the views, and getRoot returns the layout's top view.
 */
package com.valdano.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdano.library.R;
import com.valdano.library.views.ColorPickerView;

/**
 * Binding for dialog_color_picker: the hex field, the palette and custom tabs, the absorber,
 * the palette grid, the two pages, the picker, the cancel and confirm buttons, the title and
 * the preview swatch.
 */
public final class DialogColorPickerBinding implements ViewBinding {
  /**
   * The layout's top view; inflate casts it to LinearLayout, so a layout whose root is another
   * type fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Fields b through m hold, in order, the constructor's etColor through colorPreview arguments.
   */
  @NonNull
  public final EditText b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final RecyclerView f;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final LinearLayout h;

  @NonNull
  public final ColorPickerView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final View m;

  /**
   * Stores the views without checking them; inflate only calls this after every lookup has
   * returned a view.
   */
  public DialogColorPickerBinding(@NonNull LinearLayout rootView, @NonNull EditText etColor,
      @NonNull TextView idMaterial, @NonNull TextView idCustom, @NonNull ImageView idAbsorber,
      @NonNull RecyclerView rvColors, @NonNull LinearLayout layoutCustom,
      @NonNull LinearLayout layoutMaterial, @NonNull ColorPickerView colorPicker,
      @NonNull TextView idNagative, @NonNull TextView idPositive, @NonNull TextView tvTitle,
      @NonNull View colorPreview) {
    this.rootView = rootView;
    this.b = etColor;
    this.c = idMaterial;
    this.d = idCustom;
    this.e = idAbsorber;
    this.f = rvColors;
    this.g = layoutCustom;
    this.h = layoutMaterial;
    this.i = colorPicker;
    this.j = idNagative;
    this.k = idPositive;
    this.l = tvTitle;
    this.m = colorPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without a parent's LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so a true attachToParent
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Lookups run in order; the first missing view ends the block and is named in the exception.
    missingId: {
      id = R.id.et_color;
      // ViewBindings searches the views below root, so an id that is only on the root itself is
      // not found.
      EditText etColor = ViewBindings.findChildViewById(root, id);
      if (etColor == null) {
        break missingId;
      }

      id = R.id.id_material;
      TextView idMaterial = ViewBindings.findChildViewById(root, id);
      if (idMaterial == null) {
        break missingId;
      }

      id = R.id.id_custom;
      TextView idCustom = ViewBindings.findChildViewById(root, id);
      if (idCustom == null) {
        break missingId;
      }

      id = R.id.id_absorber;
      ImageView idAbsorber = ViewBindings.findChildViewById(root, id);
      if (idAbsorber == null) {
        break missingId;
      }

      id = R.id.rv_colors;
      RecyclerView rvColors = ViewBindings.findChildViewById(root, id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.layout_custom;
      LinearLayout layoutCustom = ViewBindings.findChildViewById(root, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.layout_material;
      LinearLayout layoutMaterial = ViewBindings.findChildViewById(root, id);
      if (layoutMaterial == null) {
        break missingId;
      }

      id = R.id.color_picker;
      ColorPickerView colorPicker = ViewBindings.findChildViewById(root, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.id_nagative;
      TextView idNagative = ViewBindings.findChildViewById(root, id);
      if (idNagative == null) {
        break missingId;
      }

      id = R.id.id_positive;
      TextView idPositive = ViewBindings.findChildViewById(root, id);
      if (idPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.color_preview;
      View colorPreview = ViewBindings.findChildViewById(root, id);
      if (colorPreview == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new DialogColorPickerBinding((LinearLayout) root, etColor, idMaterial, idCustom,
          idAbsorber, rvColors, layoutCustom, layoutMaterial, colorPicker, idNagative, idPositive,
          tvTitle, colorPreview);
    }
    // Example: if id_custom is absent, et_color and id_material are found, the third lookup breaks
    // out with id set to R.id.id_custom, and the exception message ends with that id's full
    // resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
