/*
 * Inflates the fragment_text_shadow layout and keeps its RelativeLayout root, one RangeSeekBar and
 * one value TextView as final fields. The three-argument inflate inflates the layout, attaches it
 * when asked, resolves both children in order and builds the binding. If either child is absent it
 * throws a NullPointerException naming that ID. The one-argument overload delegates with no
 * parent.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.R;

public final class FragmentTextShadowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RangeSeekBar seekBar;

  /**
   * Bound to the plain R.id.tv_value, an ID that lacks the layout-name suffix that
   * seek_bar_text_shadow carries.
   */
  @NonNull
  public final TextView tvValue;

  public FragmentTextShadowBinding(@NonNull RelativeLayout rootView,
      @NonNull RangeSeekBar seekBar, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams for that parent type without
    // adding it yet.
    View root = inflater.inflate(R.layout.fragment_text_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.seek_bar_text_shadow;
      RangeSeekBar seekBar = ViewBindings.findChildViewById(root, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(root, id);
      if (tvValue == null) {
        break missingId;
      }

      return new FragmentTextShadowBinding((RelativeLayout) root, seekBar, tvValue);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
