/*
 * Inflates the layout_exact_size resource and binds its two EditTexts, the LinearLayout
 * ly_sub_size and the switch sw_exact_size, along with the top RelativeLayout. Lookups run in the
 * order et_height, et_width, ly_sub_size, sw_exact_size. They stop at the first absent id, which
 * is then reported in a NullPointerException.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class LayoutExactSizeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final LinearLayout lySubSize;

  /**
   * This is the same object as rootView, because inflate fills both from the inflated root.
   */
  @NonNull
  public final RelativeLayout rlExactSize;

  @NonNull
  public final Switch swExactSize;

  public LayoutExactSizeBinding(@NonNull RelativeLayout rootView, @NonNull EditText etHeight,
      @NonNull EditText etWidth, @NonNull LinearLayout lySubSize,
      @NonNull RelativeLayout rlExactSize, @NonNull Switch swExactSize) {
    this.rootView = rootView;
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.lySubSize = lySubSize;
    this.rlExactSize = rlExactSize;
    this.swExactSize = swExactSize;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExactSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExactSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so root is this layout's top view; it is added to the parent
    // below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_exact_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.et_height;
      EditText etHeight = ViewBindings.findChildViewById(root, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_width;
      EditText etWidth = ViewBindings.findChildViewById(root, id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.ly_sub_size;
      LinearLayout lySubSize = ViewBindings.findChildViewById(root, id);
      if (lySubSize == null) {
        break missingId;
      }

      // The top view is taken directly rather than looked up, because findChildViewById searches
      // only children. This step cannot fail, and id keeps the ly_sub_size value until the next
      // assignment.
      RelativeLayout rlExactSize = (RelativeLayout) root;

      id = R.id.sw_exact_size;
      Switch swExactSize = ViewBindings.findChildViewById(root, id);
      if (swExactSize == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout, or these casts throw a
      // ClassCastException.
      return new LayoutExactSizeBinding((RelativeLayout) root, etHeight, etWidth, lySubSize,
          rlExactSize, swExactSize);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
