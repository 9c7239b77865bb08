/*
 * Inflates the strategy layout and binds twenty-five required children under a LinearLayout root:
 * five ConstraintLayouts, five ImageViews and fifteen TextViews. The three-argument inflate
 * resolves each id in declaration order inside one labeled block; the first null lookup breaks out
 * with id still set to that view, which is converted to a resource name for a
 * NullPointerException. Only when every lookup succeeds is the twenty-six-argument constructor
 * called, so a binding returned from this path never has a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

/**
 * Field numbers do not form a contiguous run: cl1 then cl10 to cl13, tvBottom2 then tvBottom20 to
 * tvBottom25, tvBottom3 then tvBottom30 to tvBottom33.
 */
public final class FragmentStrategyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl10;

  @NonNull
  public final ConstraintLayout cl11;

  @NonNull
  public final ConstraintLayout cl12;

  @NonNull
  public final ConstraintLayout cl13;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon10;

  @NonNull
  public final ImageView ivIcon11;

  @NonNull
  public final ImageView ivIcon12;

  @NonNull
  public final ImageView ivIcon13;

  @NonNull
  public final TextView tvBottom2;

  @NonNull
  public final TextView tvBottom20;

  @NonNull
  public final TextView tvBottom21;

  @NonNull
  public final TextView tvBottom22;

  @NonNull
  public final TextView tvBottom23;

  @NonNull
  public final TextView tvBottom24;

  @NonNull
  public final TextView tvBottom25;

  @NonNull
  public final TextView tvBottom3;

  @NonNull
  public final TextView tvBottom30;

  @NonNull
  public final TextView tvBottom31;

  @NonNull
  public final TextView tvBottom32;

  @NonNull
  public final TextView tvBottom33;

  @NonNull
  public final TextView tvName11;

  @NonNull
  public final TextView tvName12;

  @NonNull
  public final TextView tvSize1;

  /**
   * Twenty-six positional arguments where many neighbours share a type, such as the fifteen
   * TextViews; swapping two compiles and binds the wrong view, so inflate's call and this
   * parameter list must stay in the same order.
   */
  public FragmentStrategyBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl10, @NonNull ConstraintLayout cl11,
      @NonNull ConstraintLayout cl12, @NonNull ConstraintLayout cl13, @NonNull ImageView ivIcon1,
      @NonNull ImageView ivIcon10, @NonNull ImageView ivIcon11, @NonNull ImageView ivIcon12,
      @NonNull ImageView ivIcon13, @NonNull TextView tvBottom2, @NonNull TextView tvBottom20,
      @NonNull TextView tvBottom21, @NonNull TextView tvBottom22, @NonNull TextView tvBottom23,
      @NonNull TextView tvBottom24, @NonNull TextView tvBottom25, @NonNull TextView tvBottom3,
      @NonNull TextView tvBottom30, @NonNull TextView tvBottom31, @NonNull TextView tvBottom32,
      @NonNull TextView tvBottom33, @NonNull TextView tvName11, @NonNull TextView tvName12,
      @NonNull TextView tvSize1) {
    // Only references are stored; the fields are final, so the holder cannot be pointed at other
    // views after construction.
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl10 = cl10;
    this.cl11 = cl11;
    this.cl12 = cl12;
    this.cl13 = cl13;
    this.ivIcon1 = ivIcon1;
    this.ivIcon10 = ivIcon10;
    this.ivIcon11 = ivIcon11;
    this.ivIcon12 = ivIcon12;
    this.ivIcon13 = ivIcon13;
    this.tvBottom2 = tvBottom2;
    this.tvBottom20 = tvBottom20;
    this.tvBottom21 = tvBottom21;
    this.tvBottom22 = tvBottom22;
    this.tvBottom23 = tvBottom23;
    this.tvBottom24 = tvBottom24;
    this.tvBottom25 = tvBottom25;
    this.tvBottom3 = tvBottom3;
    this.tvBottom30 = tvBottom30;
    this.tvBottom31 = tvBottom31;
    this.tvBottom32 = tvBottom32;
    this.tvBottom33 = tvBottom33;
    this.tvName11 = tvName11;
    this.tvName12 = tvName12;
    this.tvSize1 = tvSize1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root element produce no params here, and
    // a container adding the root later applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent build layout params from those attributes
    // while keeping the inflated view as the return value for the cast below.
    View root = inflater.inflate(R.layout.fragment_strategy, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    int id;
    // Leaves the block with the id of the first required child view that is missing.
    missingId: {
      // The label and shared id let one failure path serve every lookup; a new child needs the
      // same shape of assigning id, looking up and breaking on null, or the message would name the
      // previous view.
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(root, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl10;
      ConstraintLayout cl10 = ViewBindings.findChildViewById(root, id);
      if (cl10 == null) {
        break missingId;
      }

      id = R.id.cl11;
      ConstraintLayout cl11 = ViewBindings.findChildViewById(root, id);
      if (cl11 == null) {
        break missingId;
      }

      id = R.id.cl12;
      ConstraintLayout cl12 = ViewBindings.findChildViewById(root, id);
      if (cl12 == null) {
        break missingId;
      }

      id = R.id.cl13;
      ConstraintLayout cl13 = ViewBindings.findChildViewById(root, id);
      if (cl13 == null) {
        break missingId;
      }

      // ImageView lookups begin only after all five ConstraintLayouts were found, so a layout
      // missing both cl13 and iv_icon1 reports cl13.
      id = R.id.iv_icon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(root, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon10;
      ImageView ivIcon10 = ViewBindings.findChildViewById(root, id);
      if (ivIcon10 == null) {
        break missingId;
      }

      id = R.id.iv_icon11;
      ImageView ivIcon11 = ViewBindings.findChildViewById(root, id);
      if (ivIcon11 == null) {
        break missingId;
      }

      id = R.id.iv_icon12;
      ImageView ivIcon12 = ViewBindings.findChildViewById(root, id);
      if (ivIcon12 == null) {
        break missingId;
      }

      id = R.id.iv_icon13;
      ImageView ivIcon13 = ViewBindings.findChildViewById(root, id);
      if (ivIcon13 == null) {
        break missingId;
      }

      // TextViews are checked in the listed order, where tv_bottom2 precedes tv_bottom20 and
      // tv_bottom3 comes after tv_bottom25.
      id = R.id.tv_bottom2;
      TextView tvBottom2 = ViewBindings.findChildViewById(root, id);
      if (tvBottom2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom20;
      TextView tvBottom20 = ViewBindings.findChildViewById(root, id);
      if (tvBottom20 == null) {
        break missingId;
      }

      id = R.id.tv_bottom21;
      TextView tvBottom21 = ViewBindings.findChildViewById(root, id);
      if (tvBottom21 == null) {
        break missingId;
      }

      id = R.id.tv_bottom22;
      TextView tvBottom22 = ViewBindings.findChildViewById(root, id);
      if (tvBottom22 == null) {
        break missingId;
      }

      id = R.id.tv_bottom23;
      TextView tvBottom23 = ViewBindings.findChildViewById(root, id);
      if (tvBottom23 == null) {
        break missingId;
      }

      id = R.id.tv_bottom24;
      TextView tvBottom24 = ViewBindings.findChildViewById(root, id);
      if (tvBottom24 == null) {
        break missingId;
      }

      id = R.id.tv_bottom25;
      TextView tvBottom25 = ViewBindings.findChildViewById(root, id);
      if (tvBottom25 == null) {
        break missingId;
      }

      id = R.id.tv_bottom3;
      TextView tvBottom3 = ViewBindings.findChildViewById(root, id);
      if (tvBottom3 == null) {
        break missingId;
      }

      id = R.id.tv_bottom30;
      TextView tvBottom30 = ViewBindings.findChildViewById(root, id);
      if (tvBottom30 == null) {
        break missingId;
      }

      id = R.id.tv_bottom31;
      TextView tvBottom31 = ViewBindings.findChildViewById(root, id);
      if (tvBottom31 == null) {
        break missingId;
      }

      id = R.id.tv_bottom32;
      TextView tvBottom32 = ViewBindings.findChildViewById(root, id);
      if (tvBottom32 == null) {
        break missingId;
      }

      id = R.id.tv_bottom33;
      TextView tvBottom33 = ViewBindings.findChildViewById(root, id);
      if (tvBottom33 == null) {
        break missingId;
      }

      id = R.id.tv_name11;
      TextView tvName11 = ViewBindings.findChildViewById(root, id);
      if (tvName11 == null) {
        break missingId;
      }

      id = R.id.tv_name12;
      TextView tvName12 = ViewBindings.findChildViewById(root, id);
      if (tvName12 == null) {
        break missingId;
      }

      // Last lookup; if only tv_size1 is absent, all twenty-four earlier lookups still run before
      // the failure is reported.
      id = R.id.tv_size1;
      TextView tvSize1 = ViewBindings.findChildViewById(root, id);
      if (tvSize1 == null) {
        break missingId;
      }

      // Argument order mirrors the constructor exactly; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentStrategyBinding((LinearLayout) root, cl1, cl10, cl11, cl12, cl13,
          ivIcon1, ivIcon10, ivIcon11, ivIcon12, ivIcon13, tvBottom2, tvBottom20, tvBottom21,
          tvBottom22, tvBottom23, tvBottom24, tvBottom25, tvBottom3, tvBottom30, tvBottom31,
          tvBottom32, tvBottom33, tvName11, tvName12, tvSize1);
    }
    // id holds the failed lookup's id, and getResourceName turns it into the full name, so the
    // thrown text identifies the layout element directly.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
