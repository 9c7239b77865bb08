/*
 * Inflates the fragment_text_padding layout and exposes its LinearLayout root plus two
 * RangeSeekBar children as final fields. The three-argument inflate inflates the layout, attaches
 * it to the given parent if asked, and looks up both seek bars. It then either constructs the
 * binding or throws, naming the first absent ID. The one-argument overload just calls it without a
 * parent.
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

import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.R;

public final class FragmentTextPaddingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RangeSeekBar seekBarHorizontal;

  @NonNull
  public final RangeSeekBar seekBarVertical;

  public FragmentTextPaddingBinding(@NonNull LinearLayout rootView,
      @NonNull RangeSeekBar seekBarHorizontal, @NonNull RangeSeekBar seekBarVertical) {
    this.rootView = rootView;
    this.seekBarHorizontal = seekBarHorizontal;
    this.seekBarVertical = seekBarVertical;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_text_padding, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    int id;
    // Lookups run horizontal first, so if both seek bars are absent the exception names
    // seek_bar_horizontal and never reaches seek_bar_vertical.
    missingId: {
      id = R.id.seek_bar_horizontal;
      RangeSeekBar seekBarHorizontal = ViewBindings.findChildViewById(root, id);
      if (seekBarHorizontal == null) {
        break missingId;
      }

      id = R.id.seek_bar_vertical;
      RangeSeekBar seekBarVertical = ViewBindings.findChildViewById(root, id);
      if (seekBarVertical == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new FragmentTextPaddingBinding((LinearLayout) root, seekBarHorizontal,
          seekBarVertical);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
