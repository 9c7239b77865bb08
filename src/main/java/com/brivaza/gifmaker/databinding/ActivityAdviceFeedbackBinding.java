/*
 * Wraps the advice-feedback layout with typed references to its two EditTexts, back image, three
 * RelativeLayout rows and seven TextViews, and all of them are required. inflate builds
 * R.layout.activity_advice_feedback and passes it to bind. bind looks up each view by id in field
 * order and returns a binding only when all thirteen exist; otherwise it throws. getRoot returns
 * the RelativeLayout at the top of that layout.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ActivityAdviceFeedbackBinding implements ViewBinding {
  /**
   * Top element of the layout; getRoot returns it as a View.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText edtAdvice;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout qq;

  @NonNull
  public final RelativeLayout weChat;

  @NonNull
  public final RelativeLayout email;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final TextView tvAdviceLimit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeChat;

  /**
   * Accepts the views as given; only bind checks that they are present before calling this.
   */
  public ActivityAdviceFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtAdvice, @NonNull EditText edtPhone, @NonNull ImageView ivBack,
      @NonNull RelativeLayout qq, @NonNull RelativeLayout weChat,
      @NonNull RelativeLayout email, @NonNull TextView tvAdvice, @NonNull TextView tvAdviceLimit,
      @NonNull TextView tvEmail, @NonNull TextView tvPhone, @NonNull TextView tvQq,
      @NonNull TextView tvTitle, @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.edtAdvice = edtAdvice;
    this.edtPhone = edtPhone;
    this.ivBack = ivBack;
    this.qq = qq;
    this.weChat = weChat;
    this.email = email;
    this.tvAdvice = tvAdvice;
    this.tvAdviceLimit = tvAdviceLimit;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.tvTitle = tvTitle;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdviceFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdviceFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the return value the inflated root rather than the parent; a parent, if
    // given, still shapes the root's layout parameters before the manual attach below.
    View root = inflater.inflate(R.layout.activity_advice_feedback, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdviceFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break on the first null result carries that view's id out
    // of the block; once one view is absent, the later views are not checked.
    missingId: {
      id = R.id.edt_advice;
      EditText edtAdvice = ViewBindings.findChildViewById(rootView, id);
      if (edtAdvice == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.qq;
      RelativeLayout qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.weChat;
      RelativeLayout weChat = ViewBindings.findChildViewById(rootView, id);
      if (weChat == null) {
        break missingId;
      }

      id = R.id.email;
      RelativeLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.tv_advice;
      TextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvice == null) {
        break missingId;
      }

      id = R.id.tv_adviceLimit;
      TextView tvAdviceLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceLimit == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      // The id name differs from the field name: the title text comes from tv_feedback_title, so
      // renaming that id in the layout must be matched here.
      id = R.id.tv_feedback_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weChat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout whose top element is another type throws
      // ClassCastException.
      return new ActivityAdviceFeedbackBinding((RelativeLayout) rootView, edtAdvice, edtPhone,
          ivBack, qq, weChat, email, tvAdvice, tvAdviceLimit, tvEmail, tvPhone, tvQq, tvTitle,
          tvWeChat);
    }
    // Builds the exception text from the resource name; an absent qq row, for example, gives a
    // name of the form package:id/qq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
