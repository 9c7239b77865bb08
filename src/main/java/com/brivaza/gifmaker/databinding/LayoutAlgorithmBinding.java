/*
 * Inflates the layout_algorithm resource and gathers twenty of its descendant views, plus the top
 * LinearLayout, into final public fields, so callers reach each widget without their own
 * findViewById calls. The one-argument inflate forwards to the three-argument form with no parent.
 * That form inflates the tree, optionally adds it to the parent, looks up each required id in a
 * fixed order, and hands the views to the constructor. If an id is absent, no binding is returned
 * and a NullPointerException names that view. The binding holds no other state, and its fields
 * never change once built.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.R;

/**
 * Each call to inflate builds a new tree and a new binding, so one instance always refers to one
 * inflated tree.
 */
public final class LayoutAlgorithmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivReverse;

  @NonNull
  public final LinearLayout llAlgorithmEncode;

  @NonNull
  public final LinearLayout llAlgorithmNormal;

  @NonNull
  public final LinearLayout llAlgorithmOld;

  @NonNull
  public final LinearLayout llAlgorithmQuality;

  @NonNull
  public final LinearLayout llAlgorithmReverse;

  /**
   * inflate finds this view among rootView's descendants, so it is a separate view from rootView,
   * not the root itself.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rgGifType;

  @NonNull
  public final RelativeLayout rlSubThroughSeekBar;

  /**
   * This is a RangeSeekBar from com.jaygoo.widget, not a framework SeekBar, so its listeners and
   * values follow that library's API.
   */
  @NonNull
  public final RangeSeekBar subRangeSeekBar;

  @NonNull
  public final Switch swAlgorithmReverse;

  @NonNull
  public final Switch swThrough;

  @NonNull
  public final TextView txtAlgorithm;

  @NonNull
  public final TextView txtEncode;

  @NonNull
  public final TextView txtQuality;

  @NonNull
  public final TextView txtSubThrough;

  @NonNull
  public final TextView txtThrough;

  public LayoutAlgorithmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReverse,
      @NonNull LinearLayout llAlgorithmEncode, @NonNull LinearLayout llAlgorithmNormal,
      @NonNull LinearLayout llAlgorithmOld, @NonNull LinearLayout llAlgorithmQuality,
      @NonNull LinearLayout llAlgorithmReverse, @NonNull LinearLayout llRoot,
      @NonNull RadioButton rb0, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioGroup rgGifType, @NonNull RelativeLayout rlSubThroughSeekBar,
      @NonNull RangeSeekBar subRangeSeekBar, @NonNull Switch swAlgorithmReverse,
      @NonNull Switch swThrough, @NonNull TextView txtAlgorithm, @NonNull TextView txtEncode,
      @NonNull TextView txtQuality, @NonNull TextView txtSubThrough,
      @NonNull TextView txtThrough) {
    this.rootView = rootView;
    this.ivReverse = ivReverse;
    this.llAlgorithmEncode = llAlgorithmEncode;
    this.llAlgorithmNormal = llAlgorithmNormal;
    this.llAlgorithmOld = llAlgorithmOld;
    this.llAlgorithmQuality = llAlgorithmQuality;
    this.llAlgorithmReverse = llAlgorithmReverse;
    this.llRoot = llRoot;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rgGifType = rgGifType;
    this.rlSubThroughSeekBar = rlSubThroughSeekBar;
    this.subRangeSeekBar = subRangeSeekBar;
    this.swAlgorithmReverse = swAlgorithmReverse;
    this.swThrough = swThrough;
    this.txtAlgorithm = txtAlgorithm;
    this.txtEncode = txtEncode;
    this.txtQuality = txtQuality;
    this.txtSubThrough = txtSubThrough;
    this.txtThrough = txtThrough;
  }

  /**
   * Returns the same rootView on each call; this is the view to pass to setContentView, or to add
   * to a container when inflate did not attach it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlgorithmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlgorithmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to true the inflater would return the parent, so the tree is inflated
    // detached to keep root as this layout's own top view; a non-null parent still lets the
    // inflater build layout params suited to that container.
    View root = inflater.inflate(R.layout.layout_algorithm, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws before any lookup
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in this order and stop at the first miss: with rb_1 absent, the ids from
    // iv_reverse to rb_0 succeed, the later ones are never tried, and the message ends in id/rb_1.
    missingId: {
      id = R.id.iv_reverse;
      // ViewBindings.findChildViewById searches root's children and their descendants but not root
      // itself, and returns null instead of throwing when nothing matches.
      ImageView ivReverse = ViewBindings.findChildViewById(root, id);
      if (ivReverse == null) {
        break missingId;
      }

      id = R.id.ll_algorithm_encode;
      LinearLayout llAlgorithmEncode = ViewBindings.findChildViewById(root, id);
      if (llAlgorithmEncode == null) {
        break missingId;
      }

      id = R.id.ll_algorithm_normal;
      LinearLayout llAlgorithmNormal = ViewBindings.findChildViewById(root, id);
      if (llAlgorithmNormal == null) {
        break missingId;
      }

      id = R.id.ll_algorithm_old;
      LinearLayout llAlgorithmOld = ViewBindings.findChildViewById(root, id);
      if (llAlgorithmOld == null) {
        break missingId;
      }

      id = R.id.ll_algorithm_quality;
      LinearLayout llAlgorithmQuality = ViewBindings.findChildViewById(root, id);
      if (llAlgorithmQuality == null) {
        break missingId;
      }

      id = R.id.ll_algorithm_reverse;
      LinearLayout llAlgorithmReverse = ViewBindings.findChildViewById(root, id);
      if (llAlgorithmReverse == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(root, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rb_0;
      RadioButton rb0 = ViewBindings.findChildViewById(root, id);
      if (rb0 == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(root, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(root, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rg_gif_type;
      RadioGroup rgGifType = ViewBindings.findChildViewById(root, id);
      if (rgGifType == null) {
        break missingId;
      }

      id = R.id.rl_sub_through_seek_bar;
      RelativeLayout rlSubThroughSeekBar = ViewBindings.findChildViewById(root, id);
      if (rlSubThroughSeekBar == null) {
        break missingId;
      }

      id = R.id.sub_range_seek_bar;
      RangeSeekBar subRangeSeekBar = ViewBindings.findChildViewById(root, id);
      if (subRangeSeekBar == null) {
        break missingId;
      }

      id = R.id.sw_algorithm_reverse;
      Switch swAlgorithmReverse = ViewBindings.findChildViewById(root, id);
      if (swAlgorithmReverse == null) {
        break missingId;
      }

      id = R.id.sw_through;
      Switch swThrough = ViewBindings.findChildViewById(root, id);
      if (swThrough == null) {
        break missingId;
      }

      id = R.id.txt_algorithm;
      TextView txtAlgorithm = ViewBindings.findChildViewById(root, id);
      if (txtAlgorithm == null) {
        break missingId;
      }

      id = R.id.txt_encode;
      TextView txtEncode = ViewBindings.findChildViewById(root, id);
      if (txtEncode == null) {
        break missingId;
      }

      id = R.id.txt_quality;
      TextView txtQuality = ViewBindings.findChildViewById(root, id);
      if (txtQuality == null) {
        break missingId;
      }

      id = R.id.txt_sub_through;
      TextView txtSubThrough = ViewBindings.findChildViewById(root, id);
      if (txtSubThrough == null) {
        break missingId;
      }

      id = R.id.txt_through;
      TextView txtThrough = ViewBindings.findChildViewById(root, id);
      if (txtThrough == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new LayoutAlgorithmBinding((LinearLayout) root, ivReverse, llAlgorithmEncode,
          llAlgorithmNormal, llAlgorithmOld, llAlgorithmQuality, llAlgorithmReverse, llRoot, rb0,
          rb1, rb2, rgGifType, rlSubThroughSeekBar, subRangeSeekBar, swAlgorithmReverse, swThrough,
          txtAlgorithm, txtEncode, txtQuality, txtSubThrough, txtThrough);
    }
    // getResourceName gives the full name, e.g. "com.brivaza.gifmaker:id/iv_reverse", so the message
    // identifies the absent view.
    String missingId = root.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, not a resource exception. If
    // attachToParent was true, the root is already in the parent when this throws and is not
    // removed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
