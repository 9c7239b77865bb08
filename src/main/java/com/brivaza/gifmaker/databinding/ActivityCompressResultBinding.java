/*
 * Inflates the activity_compress_result layout and keeps a direct reference to each of its fifteen
 * named child views plus the root, so a screen can use them without its own findViewById calls.
 * The three-argument inflate is the one place where instances are built: it inflates the layout,
 * optionally adds it to a parent, resolves every child by id in a fixed order and hands them with
 * the root to the constructor. The one-argument inflate delegates to it with no parent, and
 * getRoot returns the root stored there. Every field is final, so a binding never points at
 * different views after construction.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivaza.gifmaker.R;

public final class ActivityCompressResultBinding implements ViewBinding {
  /**
   * The factory casts the inflated root to RelativeLayout, so the outermost element of
   * activity_compress_result must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Resolved from the id ad_layout_compress_result rather than from an id matching the field name,
   * so the field and the layout id must be kept in step by hand.
   */
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final ImageView eye;

  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final RelativeLayout gifShow;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView statusRevert;

  @NonNull
  public final TextView statusShare;

  @NonNull
  public final TextView tipsEnd;

  @NonNull
  public final TextView tipsEndS;

  @NonNull
  public final TextView tipsHead;

  @NonNull
  public final TextView tipsFile;

  @NonNull
  public final TextView tipsAdd;

  @NonNull
  public final TextView eyeText;

  /**
   * Only stores the arguments. The NonNull annotations document the contract but nothing here
   * checks them, so a caller that builds a binding directly instead of through inflate must
   * guarantee non-null views itself.
   */
  public ActivityCompressResultBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout adLayout, @NonNull ImageView backBtn,
      @NonNull AppCompatImageView closeBtn, @NonNull ImageView eye,
      @NonNull LinearLayout fileLayout, @NonNull RelativeLayout gifShow,
      @NonNull RelativeLayout loadingLayout, @NonNull TextView statusRevert,
      @NonNull TextView statusShare, @NonNull TextView tipsEnd, @NonNull TextView tipsEndS,
      @NonNull TextView tipsHead, @NonNull TextView tipsFile, @NonNull TextView tipsAdd,
      @NonNull TextView eyeText) {
    this.root = root;
    this.adLayout = adLayout;
    this.backBtn = backBtn;
    this.closeBtn = closeBtn;
    this.eye = eye;
    this.fileLayout = fileLayout;
    this.gifShow = gifShow;
    this.loadingLayout = loadingLayout;
    this.statusRevert = statusRevert;
    this.statusShare = statusShare;
    this.tipsEnd = tipsEnd;
    this.tipsEndS = tipsEndS;
    this.tipsHead = tipsHead;
    this.tipsFile = tipsFile;
    this.tipsAdd = tipsAdd;
    this.eyeText = eyeText;
  }

  /**
   * Passes a null parent and false. Without a parent the inflater creates no LayoutParams for the
   * root from its layout_ attributes, so whoever later attaches the root decides its size.
   */
  @NonNull
  public static ActivityCompressResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the same RelativeLayout that the factory cast and stored, which is what the
   * ViewBinding contract hands to callers.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Creates the binding. When attachToParent is true, parent must be non-null, because addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityCompressResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when a parent is given. The
    // parent is only used to build the root's LayoutParams, and attaching happens by hand on the
    // next lines.
    View rootView = inflater.inflate(R.layout.activity_compress_result, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id is declared outside the labeled block, so after any break it still holds the id whose
    // lookup failed, and the error message below reads it.
    int id;
    missingId: {
      // Each step sets id first and then searches the descendants of rootView. The first null
      // result breaks out, so no later view is searched. Example: if close_btn is absent, adLayout
      // and backBtn resolve, id is left as R.id.close_btn, and the exception names that id.
      id = R.id.ad_layout_compress_result;
      FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.back_btn_compress_result;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      // Each cast throws ClassCastException instead of the missing-view error when a view with
      // this id exists but has an incompatible class.
      AppCompatImageView closeBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.eye;
      ImageView eye = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.file_layout;
      LinearLayout fileLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.gif_show;
      RelativeLayout gifShow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (gifShow == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.status_revert;
      TextView statusRevert = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusRevert == null) {
        break missingId;
      }

      id = R.id.status_share;
      TextView statusShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusShare == null) {
        break missingId;
      }

      id = R.id.tips_end;
      TextView tipsEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsEnd == null) {
        break missingId;
      }

      id = R.id.tips_end_s;
      TextView tipsEndS = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsEndS == null) {
        break missingId;
      }

      // The id here is tips_head_compress_result, while the field is named tipsHead.
      id = R.id.tips_head_compress_result;
      TextView tipsHead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsHead == null) {
        break missingId;
      }

      id = R.id.tips_file;
      TextView tipsFile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsFile == null) {
        break missingId;
      }

      id = R.id.tips_add;
      TextView tipsAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsAdd == null) {
        break missingId;
      }

      id = R.id.eye_text;
      TextView eyeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eyeText == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups succeed. The root is cast only now, so
      // a root of the wrong type fails only after every child has been found.
      return new ActivityCompressResultBinding((RelativeLayout) rootView, adLayout, backBtn,
          closeBtn, eye, fileLayout, gifShow, loadingLayout, statusRevert, statusShare, tipsEnd,
          tipsEndS, tipsHead, tipsFile, tipsAdd, eyeText);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. If
    // attachToParent was true, rootView is already a child of parent when the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
