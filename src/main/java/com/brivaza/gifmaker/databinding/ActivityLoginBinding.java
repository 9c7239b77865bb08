/*
 * Inflates the activity_login layout and binds its ConstraintLayout root plus fifteen child views
 * to final fields, so callers reach them directly instead of looking them up. The one-argument
 * inflate delegates with no parent. The three-argument inflate builds the tree, optionally
 * attaches it, then resolves each required id in a fixed order. Only when every view is found does
 * it call the constructor. If any id is absent under the root, no binding is returned and a
 * NullPointerException naming that id is thrown instead.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Instances are fixed holders: every field is final and set once by the constructor, and nothing
 * here queries the view tree again afterwards.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * inflate casts the layout's top view to ConstraintLayout, so the layout root must be that type
   * or the cast throws ClassCastException; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText inputCaptcha;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final ImageView ivClearCode;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivLoginBack;

  @NonNull
  public final ImageView ivWeiXin;

  @NonNull
  public final LinearLayout llEditCaptcha;

  @NonNull
  public final LinearLayout llEditPhone;

  @NonNull
  public final LinearLayout llWeiXin;

  @NonNull
  public final TextView tvAgreeTxt;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNextBtn;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvReSend;

  public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputCaptcha,
      @NonNull EditText inputCode, @NonNull EditText inputPhone, @NonNull ImageView ivClearCode,
      @NonNull ImageView ivClearPhone, @NonNull ImageView ivLoginBack, @NonNull ImageView ivWeiXin,
      @NonNull LinearLayout llEditCaptcha, @NonNull LinearLayout llEditPhone,
      @NonNull LinearLayout llWeiXin, @NonNull TextView tvAgreeTxt, @NonNull TextView tvLogin,
      @NonNull TextView tvNextBtn, @NonNull TextView tvOtherLogin, @NonNull TextView tvReSend) {
    this.rootView = rootView;
    this.inputCaptcha = inputCaptcha;
    this.inputCode = inputCode;
    this.inputPhone = inputPhone;
    this.ivClearCode = ivClearCode;
    this.ivClearPhone = ivClearPhone;
    this.ivLoginBack = ivLoginBack;
    this.ivWeiXin = ivWeiXin;
    this.llEditCaptcha = llEditCaptcha;
    this.llEditPhone = llEditPhone;
    this.llWeiXin = llWeiXin;
    this.tvAgreeTxt = tvAgreeTxt;
    this.tvLogin = tvLogin;
    this.tvNextBtn = tvNextBtn;
    this.tvOtherLogin = tvOtherLogin;
    this.tvReSend = tvReSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout params from a parent, so the root's own
   * layout attributes apply only once the caller adds it somewhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating against the parent with attachToRoot false lets the inflater create layout params
    // suited to the parent's type, while the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToRoot true needs a non-null parent, since addView is called on it directly. The view
    // is added before the lookups below, so if a required id is missing the root stays attached to
    // the parent even though inflate throws.
    if (attachToRoot) {
      parent.addView(root);
    }
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Ids are checked in field order, and findChildViewById searches the root's descendants. If
      // input_captcha and input_code resolve but input_phone does not, the block exits with id
      // equal to R.id.input_phone and the twelve later ids are never queried.
      id = R.id.input_captcha;
      EditText inputCaptcha = ViewBindings.findChildViewById(root, id);
      if (inputCaptcha == null) {
        break missingId;
      }

      id = R.id.input_code;
      EditText inputCode = ViewBindings.findChildViewById(root, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.input_phone;
      EditText inputPhone = ViewBindings.findChildViewById(root, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.iv_clear_code;
      ImageView ivClearCode = ViewBindings.findChildViewById(root, id);
      if (ivClearCode == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone;
      ImageView ivClearPhone = ViewBindings.findChildViewById(root, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.iv_login_back;
      ImageView ivLoginBack = ViewBindings.findChildViewById(root, id);
      if (ivLoginBack == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeiXin = ViewBindings.findChildViewById(root, id);
      if (ivWeiXin == null) {
        break missingId;
      }

      id = R.id.ll_edit_captcha;
      LinearLayout llEditCaptcha = ViewBindings.findChildViewById(root, id);
      if (llEditCaptcha == null) {
        break missingId;
      }

      id = R.id.ll_edit_phone;
      LinearLayout llEditPhone = ViewBindings.findChildViewById(root, id);
      if (llEditPhone == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeiXin = ViewBindings.findChildViewById(root, id);
      if (llWeiXin == null) {
        break missingId;
      }

      id = R.id.tv_agreeTxt;
      TextView tvAgreeTxt = ViewBindings.findChildViewById(root, id);
      if (tvAgreeTxt == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(root, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_next_btn;
      TextView tvNextBtn = ViewBindings.findChildViewById(root, id);
      if (tvNextBtn == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      TextView tvOtherLogin = ViewBindings.findChildViewById(root, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_reSend;
      TextView tvReSend = ViewBindings.findChildViewById(root, id);
      if (tvReSend == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded, so every argument here is non-null.
      return new ActivityLoginBinding((ConstraintLayout) root, inputCaptcha, inputCode,
          inputPhone, ivClearCode, ivClearPhone, ivLoginBack, ivWeiXin, llEditCaptcha, llEditPhone,
          llWeiXin, tvAgreeTxt, tvLogin, tvNextBtn, tvOtherLogin, tvReSend);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so in the trace
    // above the message ends in id/input_phone rather than showing a bare integer.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
