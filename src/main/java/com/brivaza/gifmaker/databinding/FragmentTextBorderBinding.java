/*
 * Inflates the fragment_text_border layout and keeps typed, final references to its RelativeLayout
 * root and nine child views, so callers read fields instead of repeating ID lookups. The
 * one-argument inflate delegates to the three-argument one. That overload inflates the layout,
 * attaches it if asked, and resolves every required child in a fixed order. It then either builds
 * the binding or throws. Instances hold no other state, and getRoot returns the same root view
 * that the fields were found under.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.R;
import com.valdano.library.views.CircleColorView;

public final class FragmentTextBorderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound to R.id.color. Field names here do not always match the layout IDs, so renaming an ID in
   * the layout must be mirrored in inflate, not just here.
   */
  @NonNull
  public final CircleColorView color;

  /**
   * Bound to R.id.img_text_border, not to an ID named img.
   */
  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Bound to R.id.seek_bar_text_border.
   */
  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final SwitchCompat sw;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  public FragmentTextBorderBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleColorView color, @NonNull AppCompatImageView img,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout, @NonNull RecyclerView rv,
      @NonNull RangeSeekBar seekBar, @NonNull SwitchCompat sw, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.color = color;
    this.img = img;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.rv = rv;
    this.seekBar = seekBar;
    this.sw = sw;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextBorderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to build LayoutParams
    // from, so the root has none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets the inflater build LayoutParams matching
    // that parent's type. Attaching is then done by hand below, so the returned view is the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_text_border, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, otherwise this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id holding the first absent view in lookup order. For example, if both rv and sw are
    // absent, only rv is reported.
    missingId: {
      id = R.id.color;
      CircleColorView color = ViewBindings.findChildViewById(root, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.img_text_border;
      AppCompatImageView img = ViewBindings.findChildViewById(root, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(root, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(root, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(root, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.seek_bar_text_border;
      RangeSeekBar seekBar = ViewBindings.findChildViewById(root, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sw;
      SwitchCompat sw = ViewBindings.findChildViewById(root, id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.tv_title_text_border;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value_text_border;
      TextView tvValue = ViewBindings.findChildViewById(root, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a RelativeLayout; any other root
      // type throws ClassCastException here.
      return new FragmentTextBorderBinding((RelativeLayout) root, color, img, leftLayout,
          rightLayout, rv, seekBar, sw, tvTitle, tvValue);
    }
    // getResourceName turns the int ID into its full package:type/name form for the message, such
    // as one ending in id/rv.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
