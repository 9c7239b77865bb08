/*
 * Inflates the activity_edit_setting layout, whose root is a NestedScrollView, and binds fourteen
 * named descendants: radio buttons and their groups, seek bars, switches and text views. The
 * three-argument inflate inflates without attaching, adds the root to a parent only on request,
 * resolves each id in a fixed order and either constructs the binding or throws for the first
 * missing id. The one-argument inflate is its detached case, and getRoot returns the scroll view.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivaza.gifmaker.R;

public final class ActivityEditSettingBinding implements ViewBinding {
  /**
   * The factory casts the inflated root to NestedScrollView, so the layout's outermost element
   * must be that class or a subclass of it.
   */
  @NonNull
  public final NestedScrollView root;

  /**
   * Bound from linear_layout2_edit_setting, while the convert layout binds its field of the same
   * name from linear_layout2.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Each radio button is found anywhere under the root. The binding does not check which
   * RadioGroup contains it, so grouping comes only from the layout XML.
   */
  @NonNull
  public final RadioButton qual100;

  @NonNull
  public final RadioButton qual25;

  @NonNull
  public final RadioButton qual50;

  @NonNull
  public final RadioButton qual75;

  @NonNull
  public final RadioButton quanOneFrame;

  @NonNull
  public final RadioGroup qual;

  @NonNull
  public final RadioGroup quan;

  /**
   * The binding sets no range or progress on qualPro or quanPro, so whatever the layout declares
   * is what callers get.
   */
  @NonNull
  public final SeekBar qualPro;

  @NonNull
  public final SeekBar quanPro;

  /**
   * These are android.widget.Switch views, so the casts in the factory need that class or a
   * subclass of it in the layout.
   */
  @NonNull
  public final Switch qualSwitch;

  @NonNull
  public final Switch quanOneFrameSwitchOb;

  @NonNull
  public final Switch quanSwitch;

  /**
   * Named final_ because final is a reserved word in Java. The layout id is final_ as well.
   */
  @NonNull
  public final TextView final_;

  /**
   * Stores all fifteen references as given. Only bindings built through inflate are guaranteed to
   * have every view present.
   */
  public ActivityEditSettingBinding(@NonNull NestedScrollView root,
      @NonNull LinearLayout linearLayout2, @NonNull RadioButton qual100,
      @NonNull RadioButton qual25, @NonNull RadioButton qual50, @NonNull RadioButton qual75,
      @NonNull RadioButton quanOneFrame, @NonNull RadioGroup qual, @NonNull RadioGroup quan,
      @NonNull SeekBar qualPro, @NonNull SeekBar quanPro, @NonNull Switch qualSwitch,
      @NonNull Switch quanOneFrameSwitchOb, @NonNull Switch quanSwitch, @NonNull TextView final_) {
    this.root = root;
    this.linearLayout2 = linearLayout2;
    this.qual100 = qual100;
    this.qual25 = qual25;
    this.qual50 = qual50;
    this.qual75 = qual75;
    this.quanOneFrame = quanOneFrame;
    this.qual = qual;
    this.quan = quan;
    this.qualPro = qualPro;
    this.quanPro = quanPro;
    this.qualSwitch = qualSwitch;
    this.quanOneFrameSwitchOb = quanOneFrameSwitchOb;
    this.quanSwitch = quanSwitch;
    this.final_ = final_;
  }

  @NonNull
  public static ActivityEditSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEditSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only produces LayoutParams for the root.
    // Attachment happens through addView below, which needs parent to be non-null.
    View rootView = inflater.inflate(R.layout.activity_edit_setting, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Kept outside the labeled block so that, after a break, it still names the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.linear_layout2_edit_setting;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The radio buttons are searched before their groups, and the first miss ends the search.
      // Example: if qual50 is absent, qual100 and qual25 resolve, and the message names qual50
      // even when the groups qual and quan are also absent.
      id = R.id.qual100;
      RadioButton qual100 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (qual100 == null) {
        break missingId;
      }

      id = R.id.qual25;
      RadioButton qual25 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (qual25 == null) {
        break missingId;
      }

      id = R.id.qual50;
      RadioButton qual50 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (qual50 == null) {
        break missingId;
      }

      id = R.id.qual75;
      RadioButton qual75 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (qual75 == null) {
        break missingId;
      }

      id = R.id.quan_one_frame;
      RadioButton quanOneFrame = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (quanOneFrame == null) {
        break missingId;
      }

      id = R.id.qual;
      RadioGroup qual = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (qual == null) {
        break missingId;
      }

      id = R.id.quan;
      RadioGroup quan = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (quan == null) {
        break missingId;
      }

      id = R.id.qual_pro;
      SeekBar qualPro = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (qualPro == null) {
        break missingId;
      }

      id = R.id.quan_pro;
      SeekBar quanPro = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (quanPro == null) {
        break missingId;
      }

      id = R.id.qual_switch;
      Switch qualSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (qualSwitch == null) {
        break missingId;
      }

      id = R.id.quan_one_frame_switch_ob;
      Switch quanOneFrameSwitchOb = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (quanOneFrameSwitchOb == null) {
        break missingId;
      }

      id = R.id.quan_switch;
      Switch quanSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (quanSwitch == null) {
        break missingId;
      }

      id = R.id.final_;
      TextView final_ = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (final_ == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed. The root cast sits here, so a wrong root
      // type shows up as ClassCastException only after the children were found.
      return new ActivityEditSettingBinding((NestedScrollView) rootView, linearLayout2, qual100,
          qual25, qual50, qual75, quanOneFrame, qual, quan, qualPro, quanPro, qualSwitch,
          quanOneFrameSwitchOb, quanSwitch, final_);
    }
    // Turns the failing id into its package:id/entry name. With attachToParent true, the root has
    // already been added to parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
