/*
 * Binds the activity_bind layout, which holds four EditTexts, three ImageViews and two TextViews.
 * bind finds the nine views by id, in order from edtPhone to tvVerity, and returns a binding only
 * when all exist; otherwise it throws and names the first absent id. inflate inflates the layout,
 * optionally attaches it, then calls bind; getRoot returns the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ActivityBindBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the inflated root to LinearLayout to fill it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtPwdAgain;

  @NonNull
  public final EditText edtVerity;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearPwd;

  @NonNull
  public final ImageView ivClearPwdAgain;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvVerity;

  /**
   * Assigns each reference as passed; bind supplies views it has already confirmed are non-null.
   */
  public ActivityBindBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPhone,
      @NonNull EditText edtPwd, @NonNull EditText edtPwdAgain, @NonNull EditText edtVerity,
      @NonNull ImageView ivBack, @NonNull ImageView ivClearPwd,
      @NonNull ImageView ivClearPwdAgain, @NonNull TextView tvAreaCode, @NonNull TextView tvVerity) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.edtPwd = edtPwd;
    this.edtPwdAgain = edtPwdAgain;
    this.edtVerity = edtVerity;
    this.ivBack = ivBack;
    this.ivClearPwd = ivClearPwd;
    this.ivClearPwdAgain = ivClearPwdAgain;
    this.tvAreaCode = tvAreaCode;
    this.tvVerity = tvVerity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent, so the root carries no container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, not the parent; a parent, if given,
    // still provides layout parameters.
    View root = inflater.inflate(R.layout.activity_bind, parent, false);
    // Attaches only on request, after inflation; a null parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so the first null result leaves the block with that
    // id still set; for example, if edtPwd is absent, edtPhone was already found and the error
    // names edtPwd's id.
    missingId: {
      id = R.id.edtPhone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edtPwd;
      EditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.edtPwdAgain;
      EditText edtPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (edtPwdAgain == null) {
        break missingId;
      }

      id = R.id.edtVerity;
      EditText edtVerity = ViewBindings.findChildViewById(rootView, id);
      if (edtVerity == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClearPwd;
      ImageView ivClearPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPwd == null) {
        break missingId;
      }

      id = R.id.ivClearPwdAgain;
      ImageView ivClearPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPwdAgain == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvVerity;
      TextView tvVerity = ViewBindings.findChildViewById(rootView, id);
      if (tvVerity == null) {
        break missingId;
      }

      return new ActivityBindBinding((LinearLayout) rootView, edtPhone, edtPwd, edtPwdAgain,
          edtVerity, ivBack, ivClearPwd, ivClearPwdAgain, tvAreaCode, tvVerity);
    }
    // Reached only by break; the resource name, of the form package:id/entry, makes the message
    // readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
