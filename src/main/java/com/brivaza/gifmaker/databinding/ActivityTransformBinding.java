/*
 * Inflates activity_transform and binds its LinearLayout root and twenty-four descendants as final
 * fields: a back ImageView, seventeen RadioButtons, five RadioGroups and a preview TextView. The
 * one-argument inflate forwards to the three-argument form with a null parent and no attach. That
 * form inflates, attaches by hand if asked, and resolves all twenty-four ids one after another. It
 * calls the constructor only when none is missing; the first missing id ends the call with a
 * NullPointerException naming it. The binding records no link between a RadioButton and the
 * RadioGroup that holds it.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ActivityTransformBinding implements ViewBinding {
  /**
   * getRoot's value. inflate casts the root to LinearLayout, so the layout's top element must be
   * that type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to iv_back_transform; the field name drops the suffix.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * The seventeen RadioButton fields are each found by id anywhere under root, whichever
   * RadioGroup contains them, and are looked up in alphabetical order of their ids.
   */
  @NonNull
  public final RadioButton rbBigFade;

  @NonNull
  public final RadioButton rbBigMove;

  @NonNull
  public final RadioButton rbBigRotateIn;

  @NonNull
  public final RadioButton rbBigRotateOut;

  @NonNull
  public final RadioButton rbDownFade;

  @NonNull
  public final RadioButton rbDownMove;

  @NonNull
  public final RadioButton rbDownRotateIn;

  @NonNull
  public final RadioButton rbDownRotateOut;

  /**
   * rbMeshC and rbMeshGG map to rb_mesh_c and rb_mesh_gg; only the case differs between field and
   * id.
   */
  @NonNull
  public final RadioButton rbMeshC;

  @NonNull
  public final RadioButton rbMeshGG;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbSmallFade;

  @NonNull
  public final RadioButton rbSmallMove;

  @NonNull
  public final RadioButton rbSmallRotateIn;

  @NonNull
  public final RadioButton rbSmallRotateOut;

  @NonNull
  public final RadioButton rbUpFade;

  @NonNull
  public final RadioButton rbUpMove;

  /**
   * The five RadioGroups follow the buttons. Each is found separately, and the binding does not
   * read which button in it is checked.
   */
  @NonNull
  public final RadioGroup rgBackground;

  @NonNull
  public final RadioGroup rgTextAnimIn;

  @NonNull
  public final RadioGroup rgTextAnimLoop;

  @NonNull
  public final RadioGroup rgTextAnimOut;

  @NonNull
  public final RadioGroup rgTransTime;

  /**
   * Looked up last, so a missing tv_preview is reported only after all twenty-three earlier ids
   * resolved.
   */
  @NonNull
  public final TextView tvPreview;

  /**
   * Twenty-five positional arguments, seventeen of them RadioButtons and five RadioGroups.
   * Exchanging two buttons in the call at the end of inflate still compiles but wires each field
   * to the other's view.
   */
  public ActivityTransformBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RadioButton rbBigFade, @NonNull RadioButton rbBigMove,
      @NonNull RadioButton rbBigRotateIn, @NonNull RadioButton rbBigRotateOut,
      @NonNull RadioButton rbDownFade, @NonNull RadioButton rbDownMove,
      @NonNull RadioButton rbDownRotateIn, @NonNull RadioButton rbDownRotateOut,
      @NonNull RadioButton rbMeshC, @NonNull RadioButton rbMeshGG, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbSmallFade, @NonNull RadioButton rbSmallMove,
      @NonNull RadioButton rbSmallRotateIn, @NonNull RadioButton rbSmallRotateOut,
      @NonNull RadioButton rbUpFade, @NonNull RadioButton rbUpMove,
      @NonNull RadioGroup rgBackground, @NonNull RadioGroup rgTextAnimIn,
      @NonNull RadioGroup rgTextAnimLoop, @NonNull RadioGroup rgTextAnimOut,
      @NonNull RadioGroup rgTransTime, @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rbBigFade = rbBigFade;
    this.rbBigMove = rbBigMove;
    this.rbBigRotateIn = rbBigRotateIn;
    this.rbBigRotateOut = rbBigRotateOut;
    this.rbDownFade = rbDownFade;
    this.rbDownMove = rbDownMove;
    this.rbDownRotateIn = rbDownRotateIn;
    this.rbDownRotateOut = rbDownRotateOut;
    this.rbMeshC = rbMeshC;
    this.rbMeshGG = rbMeshGG;
    this.rbNo = rbNo;
    this.rbSmallFade = rbSmallFade;
    this.rbSmallMove = rbSmallMove;
    this.rbSmallRotateIn = rbSmallRotateIn;
    this.rbSmallRotateOut = rbSmallRotateOut;
    this.rbUpFade = rbUpFade;
    this.rbUpMove = rbUpMove;
    this.rgBackground = rgBackground;
    this.rgTextAnimIn = rgTextAnimIn;
    this.rgTextAnimLoop = rgTextAnimLoop;
    this.rgTextAnimOut = rgTextAnimOut;
    this.rgTransTime = rgTransTime;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransformBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no LayoutParams, dropping its layout_ attributes, and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed on, since inflate would then return parent and break the
    // LinearLayout cast; attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_transform, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The addView runs before the
      // twenty-four lookups, so a failing lookup leaves root inside parent.
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every failed check breaks out of this labeled block, skipping the return and landing on the
    // exception, with id left at the last value assigned.
    missingId: {
      id = R.id.iv_back_transform;
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      // Each lookup below repeats one pattern: store the id, find it under root, break on null.
      // Assigning id before the find is what makes the error message name the view that failed.
      id = R.id.rb_big_fade;
      RadioButton rbBigFade = ViewBindings.findChildViewById(root, id);
      if (rbBigFade == null) {
        break missingId;
      }

      id = R.id.rb_big_move;
      RadioButton rbBigMove = ViewBindings.findChildViewById(root, id);
      if (rbBigMove == null) {
        break missingId;
      }

      id = R.id.rb_big_rotate_in;
      RadioButton rbBigRotateIn = ViewBindings.findChildViewById(root, id);
      if (rbBigRotateIn == null) {
        break missingId;
      }

      id = R.id.rb_big_rotate_out;
      RadioButton rbBigRotateOut = ViewBindings.findChildViewById(root, id);
      if (rbBigRotateOut == null) {
        break missingId;
      }

      id = R.id.rb_down_fade;
      RadioButton rbDownFade = ViewBindings.findChildViewById(root, id);
      if (rbDownFade == null) {
        break missingId;
      }

      id = R.id.rb_down_move;
      RadioButton rbDownMove = ViewBindings.findChildViewById(root, id);
      if (rbDownMove == null) {
        break missingId;
      }

      id = R.id.rb_down_rotate_in;
      RadioButton rbDownRotateIn = ViewBindings.findChildViewById(root, id);
      if (rbDownRotateIn == null) {
        break missingId;
      }

      id = R.id.rb_down_rotate_out;
      RadioButton rbDownRotateOut = ViewBindings.findChildViewById(root, id);
      if (rbDownRotateOut == null) {
        break missingId;
      }

      id = R.id.rb_mesh_c;
      RadioButton rbMeshC = ViewBindings.findChildViewById(root, id);
      if (rbMeshC == null) {
        break missingId;
      }

      id = R.id.rb_mesh_gg;
      RadioButton rbMeshGG = ViewBindings.findChildViewById(root, id);
      if (rbMeshGG == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(root, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_small_fade;
      RadioButton rbSmallFade = ViewBindings.findChildViewById(root, id);
      if (rbSmallFade == null) {
        break missingId;
      }

      id = R.id.rb_small_move;
      RadioButton rbSmallMove = ViewBindings.findChildViewById(root, id);
      if (rbSmallMove == null) {
        break missingId;
      }

      id = R.id.rb_small_rotate_in;
      RadioButton rbSmallRotateIn = ViewBindings.findChildViewById(root, id);
      if (rbSmallRotateIn == null) {
        break missingId;
      }

      id = R.id.rb_small_rotate_out;
      RadioButton rbSmallRotateOut = ViewBindings.findChildViewById(root, id);
      if (rbSmallRotateOut == null) {
        break missingId;
      }

      id = R.id.rb_up_fade;
      RadioButton rbUpFade = ViewBindings.findChildViewById(root, id);
      if (rbUpFade == null) {
        break missingId;
      }

      id = R.id.rb_up_move;
      RadioButton rbUpMove = ViewBindings.findChildViewById(root, id);
      if (rbUpMove == null) {
        break missingId;
      }

      // From here the group containers are checked; a failure among them means all seventeen
      // buttons were already found.
      id = R.id.rg_background;
      RadioGroup rgBackground = ViewBindings.findChildViewById(root, id);
      if (rgBackground == null) {
        break missingId;
      }

      id = R.id.rg_text_anim_in;
      RadioGroup rgTextAnimIn = ViewBindings.findChildViewById(root, id);
      if (rgTextAnimIn == null) {
        break missingId;
      }

      id = R.id.rg_text_anim_loop;
      RadioGroup rgTextAnimLoop = ViewBindings.findChildViewById(root, id);
      if (rgTextAnimLoop == null) {
        break missingId;
      }

      id = R.id.rg_text_anim_out;
      RadioGroup rgTextAnimOut = ViewBindings.findChildViewById(root, id);
      if (rgTextAnimOut == null) {
        break missingId;
      }

      id = R.id.rg_trans_time;
      RadioGroup rgTransTime = ViewBindings.findChildViewById(root, id);
      if (rgTransTime == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(root, id);
      if (tvPreview == null) {
        break missingId;
      }

      return new ActivityTransformBinding((LinearLayout) root, ivBack, rbBigFade, rbBigMove,
          rbBigRotateIn, rbBigRotateOut, rbDownFade, rbDownMove, rbDownRotateIn, rbDownRotateOut,
          rbMeshC, rbMeshGG, rbNo, rbSmallFade, rbSmallMove, rbSmallRotateIn, rbSmallRotateOut,
          rbUpFade, rbUpMove, rgBackground, rgTextAnimIn,
          rgTextAnimLoop, rgTextAnimOut, rgTransTime, tvPreview);
    }
    // Example: if rg_text_anim_loop is absent, id is R.id.rg_text_anim_loop and the message ends
    // in package:id/rg_text_anim_loop; rg_text_anim_out, rg_trans_time and tv_preview are never
    // looked up.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
