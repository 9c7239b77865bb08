/*
 * Inflates the fragment_filter layout and binds its root RelativeLayout and ten descendant views,
 * including a RecyclerView, a RangeSeekBar and a TextView. The three-argument inflate searches for
 * each ID in turn. It passes all ten views to the constructor only once every one has been found.
 * The first ID that cannot be found ends the search and is reported by resource name in a
 * NullPointerException, so callers get a complete binding or none.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.R;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Six fields read IDs with a _filter suffix, such as R.id.back_filter. revert, seekBarLayout,
   * valueSeekBar and valueText use plain IDs, so ID edits must be mirrored in the lookups below.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView revert;

  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final RecyclerView select;

  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final RelativeLayout submit;

  @NonNull
  public final RangeSeekBar valueSeekBar;

  @NonNull
  public final TextView valueText;

  public FragmentFilterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView cancel, @NonNull ImageView forward, @NonNull ImageView revert,
      @NonNull LinearLayout seekBarLayout, @NonNull RecyclerView select,
      @NonNull RelativeLayout selectLayout, @NonNull RelativeLayout submit,
      @NonNull RangeSeekBar valueSeekBar, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.back = back;
    this.cancel = cancel;
    this.forward = forward;
    this.revert = revert;
    this.seekBarLayout = seekBarLayout;
    this.select = select;
    this.selectLayout = selectLayout;
    this.submit = submit;
    this.valueSeekBar = valueSeekBar;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root. Attaching only
    // on request needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back_filter;
      ImageView back = ViewBindings.findChildViewById(root, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel_filter;
      ImageView cancel = ViewBindings.findChildViewById(root, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.forward_filter;
      ImageView forward = ViewBindings.findChildViewById(root, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.revert;
      ImageView revert = ViewBindings.findChildViewById(root, id);
      if (revert == null) {
        break missingId;
      }

      // The view with this ID must be a LinearLayout. findChildViewById is generic, so a view of
      // another type throws ClassCastException on this assignment rather than reaching the null
      // check.
      id = R.id.seek_bar_layout;
      LinearLayout seekBarLayout = ViewBindings.findChildViewById(root, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.select_filter;
      RecyclerView select = ViewBindings.findChildViewById(root, id);
      if (select == null) {
        break missingId;
      }

      // R.id.select_layout_filter is distinct from the R.id.select_layout used by the clip
      // binding, though both fill a field named selectLayout.
      id = R.id.select_layout_filter;
      RelativeLayout selectLayout = ViewBindings.findChildViewById(root, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.submit_filter;
      RelativeLayout submit = ViewBindings.findChildViewById(root, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.value_seek_bar;
      RangeSeekBar valueSeekBar = ViewBindings.findChildViewById(root, id);
      if (valueSeekBar == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(root, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast needs the layout root to stay a
      // RelativeLayout.
      return new FragmentFilterBinding((RelativeLayout) root, back, cancel, forward, revert,
          seekBarLayout, select, selectLayout, submit, valueSeekBar, valueText);
    }
    // For example, if everything through submit is found but R.id.value_seek_bar is not, id holds
    // that ID, value_text is never searched, and the message carries the qualified name of
    // value_seek_bar.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
