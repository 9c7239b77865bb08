/*
 * Inflates the fragment_text_style layout and keeps final references to its RelativeLayout root
 * and eight children. These are a CircleColorView, an image, an option LinearLayout, a
 * RecyclerView, a RangeSeekBar and three TextViews. The three-argument inflate inflates against
 * the optional parent, attaches only when asked, then resolves each child in field order. The
 * first absent ID aborts with a NullPointerException carrying that ID's resource name. The
 * one-argument overload delegates with a null parent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.R;
import com.valdano.library.views.CircleColorView;

public final class FragmentTextStyleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound to R.id.color_text_style. Field names in this class are shorter than the IDs they come
   * from, so the mapping exists only in inflate.
   */
  @NonNull
  public final CircleColorView color;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Bound to the unsuffixed R.id.seek_bar, unlike the other IDs here, which end in _text_style or
   * are otherwise distinct.
   */
  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Bound to R.id.tv_value_unit, which is looked up last, so it is only reached once all seven
   * earlier children were found.
   */
  @NonNull
  public final TextView tvValueUnit;

  public FragmentTextStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleColorView color, @NonNull AppCompatImageView img,
      @NonNull LinearLayout optionLayout, @NonNull RecyclerView rv, @NonNull RangeSeekBar seekBar,
      @NonNull TextView tvTitle, @NonNull TextView tvValue, @NonNull TextView tvValueUnit) {
    this.rootView = rootView;
    this.color = color;
    this.img = img;
    this.optionLayout = optionLayout;
    this.rv = rv;
    this.seekBar = seekBar;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvValueUnit = tvValueUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the LayoutParams match its type; the false flag keeps the
    // returned view the layout root.
    View root = inflater.inflate(R.layout.fragment_text_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id always holds the ID currently being searched, so breaking out reports exactly that child.
    // For example, an absent option_layout yields a message naming option_layout even if later
    // children are absent too.
    missingId: {
      id = R.id.color_text_style;
      CircleColorView color = ViewBindings.findChildViewById(root, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.img_text_style;
      AppCompatImageView img = ViewBindings.findChildViewById(root, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.option_layout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(root, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.rv_text_style;
      RecyclerView rv = ViewBindings.findChildViewById(root, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      RangeSeekBar seekBar = ViewBindings.findChildViewById(root, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_title_text_style;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value_text_style;
      TextView tvValue = ViewBindings.findChildViewById(root, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_unit;
      TextView tvValueUnit = ViewBindings.findChildViewById(root, id);
      if (tvValueUnit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentTextStyleBinding((RelativeLayout) root, color, img, optionLayout, rv,
          seekBar, tvTitle, tvValue, tvValueUnit);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
