/*
 * Binds the rotate layout: a RelativeLayout root with an ad FrameLayout, a next ImageView, a
 * RadioGroup, four RadioButtons and a title TextView. The inflate overloads inflate the layout,
 * attach it only when asked, then look up all eight children by ID in a fixed order before
 * building the binding. The first lookup that returns null makes them throw an exception naming
 * that ID, so a missing rotate_left is reported even if title_tv_rotate is also absent.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivaza.gifmaker.R;

public final class ActivityRotateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView next;

  /**
   * The four RadioButtons are fields of their own, found from the layout root; the binding does
   * not reach them through rotateRg.
   */
  @NonNull
  public final RadioButton rotate0;

  @NonNull
  public final RadioButton rotate180;

  @NonNull
  public final RadioButton rotateLeft;

  @NonNull
  public final RadioButton rotateRight;

  @NonNull
  public final RadioGroup rotateRg;

  @NonNull
  public final TextView titleTv;

  public ActivityRotateBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull ImageView next, @NonNull RadioButton rotate0, @NonNull RadioButton rotate180,
      @NonNull RadioButton rotateLeft, @NonNull RadioButton rotateRight,
      @NonNull RadioGroup rotateRg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.next = next;
    this.rotate0 = rotate0;
    this.rotate180 = rotate180;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
    this.rotateRg = rotateRg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRotateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params generated from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the root rather than the parent;
    // any attaching is done just after.
    View root = inflater.inflate(R.layout.activity_rotate, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null. The root is attached before the
      // lookups, so it stays in the parent if one fails.
      parent.addView(root);
    }
    int id;
    // Each failed lookup breaks out of this block with id still set, and success leaves only
    // through the return at its end.
    missingId: {
      id = R.id.ad_layout_rotate;
      FrameLayout adLayout = ViewBindings.findChildViewById(root, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.next_rotate;
      ImageView next = ViewBindings.findChildViewById(root, id);
      if (next == null) {
        break missingId;
      }

      // rotate0 and rotate180 use the same names as their IDs, while rotate_left, rotate_right and
      // rotate_rg become camel-case fields.
      id = R.id.rotate0;
      RadioButton rotate0 = ViewBindings.findChildViewById(root, id);
      if (rotate0 == null) {
        break missingId;
      }

      id = R.id.rotate180;
      RadioButton rotate180 = ViewBindings.findChildViewById(root, id);
      if (rotate180 == null) {
        break missingId;
      }

      id = R.id.rotate_left;
      RadioButton rotateLeft = ViewBindings.findChildViewById(root, id);
      if (rotateLeft == null) {
        break missingId;
      }

      id = R.id.rotate_right;
      RadioButton rotateRight = ViewBindings.findChildViewById(root, id);
      if (rotateRight == null) {
        break missingId;
      }

      id = R.id.rotate_rg;
      RadioGroup rotateRg = ViewBindings.findChildViewById(root, id);
      if (rotateRg == null) {
        break missingId;
      }

      id = R.id.title_tv_rotate;
      TextView titleTv = ViewBindings.findChildViewById(root, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Four arguments share the
      // RadioButton type, so their order must match the constructor's parameters exactly.
      return new ActivityRotateBinding((RelativeLayout) root, adLayout, next, rotate0, rotate180,
          rotateLeft, rotateRight, rotateRg, titleTv);
    }
    // Runs only after a break, and turns the ID that failed into its resource name for the
    // exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
