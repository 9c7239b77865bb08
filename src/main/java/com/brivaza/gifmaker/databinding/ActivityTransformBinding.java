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

/**
 * Binding for activity_transform. It has a LinearLayout root and 24 required children: ivBack, 17
 * RadioButtons, 5 RadioGroups and tvPreview.
 */
public final class ActivityTransformBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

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

  @NonNull
  public final TextView tvPreview;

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
    // No parent is given, so the root is neither attached nor given LayoutParams from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because true would return parent and break the
    // LinearLayout cast below.
    View root = inflater.inflate(R.layout.activity_transform, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The search covers every descendant of root, so buttons nested inside a RadioGroup are
      // still found. Only root itself is never matched.
      id = 2131296782;
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131297073;
      RadioButton rbBigFade = ViewBindings.findChildViewById(root, id);
      if (rbBigFade == null) {
        break missingId;
      }

      id = 2131297074;
      RadioButton rbBigMove = ViewBindings.findChildViewById(root, id);
      if (rbBigMove == null) {
        break missingId;
      }

      id = 2131297075;
      RadioButton rbBigRotateIn = ViewBindings.findChildViewById(root, id);
      if (rbBigRotateIn == null) {
        break missingId;
      }

      id = 2131297076;
      RadioButton rbBigRotateOut = ViewBindings.findChildViewById(root, id);
      if (rbBigRotateOut == null) {
        break missingId;
      }

      id = 2131297077;
      RadioButton rbDownFade = ViewBindings.findChildViewById(root, id);
      if (rbDownFade == null) {
        break missingId;
      }

      id = 2131297078;
      RadioButton rbDownMove = ViewBindings.findChildViewById(root, id);
      if (rbDownMove == null) {
        break missingId;
      }

      id = 2131297079;
      RadioButton rbDownRotateIn = ViewBindings.findChildViewById(root, id);
      if (rbDownRotateIn == null) {
        break missingId;
      }

      id = 2131297080;
      RadioButton rbDownRotateOut = ViewBindings.findChildViewById(root, id);
      if (rbDownRotateOut == null) {
        break missingId;
      }

      id = 2131297081;
      RadioButton rbMeshC = ViewBindings.findChildViewById(root, id);
      if (rbMeshC == null) {
        break missingId;
      }

      id = 2131297082;
      RadioButton rbMeshGG = ViewBindings.findChildViewById(root, id);
      if (rbMeshGG == null) {
        break missingId;
      }

      id = 2131297083;
      RadioButton rbNo = ViewBindings.findChildViewById(root, id);
      if (rbNo == null) {
        break missingId;
      }

      id = 2131297084;
      RadioButton rbSmallFade = ViewBindings.findChildViewById(root, id);
      if (rbSmallFade == null) {
        break missingId;
      }

      id = 2131297085;
      RadioButton rbSmallMove = ViewBindings.findChildViewById(root, id);
      if (rbSmallMove == null) {
        break missingId;
      }

      id = 2131297086;
      RadioButton rbSmallRotateIn = ViewBindings.findChildViewById(root, id);
      if (rbSmallRotateIn == null) {
        break missingId;
      }

      id = 2131297087;
      RadioButton rbSmallRotateOut = ViewBindings.findChildViewById(root, id);
      if (rbSmallRotateOut == null) {
        break missingId;
      }

      id = 2131297088;
      RadioButton rbUpFade = ViewBindings.findChildViewById(root, id);
      if (rbUpFade == null) {
        break missingId;
      }

      id = 2131297089;
      RadioButton rbUpMove = ViewBindings.findChildViewById(root, id);
      if (rbUpMove == null) {
        break missingId;
      }

      // The groups are checked only after all seventeen buttons. With several views missing, a
      // missing group is reported only when every button was found.
      id = 2131297144;
      RadioGroup rgBackground = ViewBindings.findChildViewById(root, id);
      if (rgBackground == null) {
        break missingId;
      }

      id = 2131297145;
      RadioGroup rgTextAnimIn = ViewBindings.findChildViewById(root, id);
      if (rgTextAnimIn == null) {
        break missingId;
      }

      id = 2131297146;
      RadioGroup rgTextAnimLoop = ViewBindings.findChildViewById(root, id);
      if (rgTextAnimLoop == null) {
        break missingId;
      }

      id = 2131297147;
      RadioGroup rgTextAnimOut = ViewBindings.findChildViewById(root, id);
      if (rgTextAnimOut == null) {
        break missingId;
      }

      id = 2131297148;
      RadioGroup rgTransTime = ViewBindings.findChildViewById(root, id);
      if (rgTransTime == null) {
        break missingId;
      }

      id = 2131297504;
      TextView tvPreview = ViewBindings.findChildViewById(root, id);
      if (tvPreview == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share the type RadioButton,
      // so swapping two still compiles.
      return new ActivityTransformBinding((LinearLayout) root, ivBack, rbBigFade, rbBigMove,
          rbBigRotateIn, rbBigRotateOut, rbDownFade, rbDownMove, rbDownRotateIn, rbDownRotateOut,
          rbMeshC, rbMeshGG, rbNo, rbSmallFade, rbSmallMove, rbSmallRotateIn, rbSmallRotateOut,
          rbUpFade, rbUpMove, rgBackground, rgTextAnimIn,
          rgTextAnimLoop, rgTextAnimOut, rgTransTime, tvPreview);
    }
    // Reached only through a break, so id names the lookup that failed.
    String missingId = root.getResources().getResourceName(id);
    // Callers see a NullPointerException for a view absent from this layout, not a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
