/*
 * Inflates the fragment_eraser layout and binds its root RelativeLayout and nine descendant views.
 * Among them are two RadioButtons, a Material TabLayout and a RangeSeekBar from the
 * com.jaygoo.widget package. The three-argument inflate looks the nine views up in field order,
 * and the constructor only stores what it is given. If any lookup fails, no binding is built and a
 * NullPointerException reports the first missing ID by its resource name.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.R;

public final class FragmentEraserBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from R.id.back_eraser, and cancel from R.id.cancel_eraser, while forward uses the plain
   * R.id.forward. Renaming any of these IDs in the layout means changing the matching lookup.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final LinearLayout modeLayout;

  @NonNull
  public final RadioButton mosaic;

  @NonNull
  public final RadioButton paint;

  @NonNull
  public final RelativeLayout sizeLayout;

  @NonNull
  public final RangeSeekBar sizeSeekBar;

  @NonNull
  public final TabLayout tab;

  public FragmentEraserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView cancel, @NonNull ImageView forward, @NonNull LinearLayout modeLayout,
      @NonNull RadioButton mosaic, @NonNull RadioButton paint,
      @NonNull RelativeLayout sizeLayout, @NonNull RangeSeekBar sizeSeekBar,
      @NonNull TabLayout tab) {
    this.rootView = rootView;
    this.back = back;
    this.cancel = cancel;
    this.forward = forward;
    this.modeLayout = modeLayout;
    this.mosaic = mosaic;
    this.paint = paint;
    this.sizeLayout = sizeLayout;
    this.sizeSeekBar = sizeSeekBar;
    this.tab = tab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEraserBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_eraser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back_eraser;
      ImageView back = ViewBindings.findChildViewById(root, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel_eraser;
      ImageView cancel = ViewBindings.findChildViewById(root, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(root, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      LinearLayout modeLayout = ViewBindings.findChildViewById(root, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.mosaic;
      RadioButton mosaic = ViewBindings.findChildViewById(root, id);
      if (mosaic == null) {
        break missingId;
      }

      id = R.id.paint;
      RadioButton paint = ViewBindings.findChildViewById(root, id);
      if (paint == null) {
        break missingId;
      }

      id = R.id.size_layout;
      RelativeLayout sizeLayout = ViewBindings.findChildViewById(root, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.size_seek_bar;
      // findChildViewById is generic, so a view with this ID but another type throws
      // ClassCastException on assignment instead of breaking out.
      RangeSeekBar sizeSeekBar = ViewBindings.findChildViewById(root, id);
      if (sizeSeekBar == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(root, id);
      if (tab == null) {
        break missingId;
      }

      // All nine lookups passed. The cast fails with ClassCastException if the layout's root is no
      // longer a RelativeLayout.
      return new FragmentEraserBinding((RelativeLayout) root, back, cancel, forward, modeLayout,
          mosaic, paint, sizeLayout, sizeSeekBar, tab);
    }
    // Example: with tab absent but every earlier view present, id still equals R.id.tab when the
    // block is left, and the message ends with that ID's resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
