/*
 * Inflates the activity_convert layout and gathers its root RelativeLayout and thirteen named
 * descendants into one immutable object. The three-argument inflate inflates the layout, attaches
 * it to a parent only on request, looks each view up by id in declaration order, and either builds
 * the binding or throws with the name of the first missing id. The one-argument inflate is the
 * detached case of that factory, and getRoot exposes the stored root.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivaza.gifmaker.R;

public final class ActivityConvertBinding implements ViewBinding {
  /**
   * The root is cast to RelativeLayout in the factory, so the layout's top element has to be one.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final AppCompatImageView doBtn;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout rootGuide;

  /**
   * imgRecycle and optionRecycle are handed out as bare RecyclerViews. The binding sets no adapter
   * or layout manager on either, so the owning screen has to set them.
   */
  @NonNull
  public final RecyclerView imgRecycle;

  @NonNull
  public final RecyclerView optionRecycle;

  @NonNull
  public final RelativeLayout settingRoot;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tipsHead;

  @NonNull
  public final TextView convertSetting;

  @NonNull
  public final TextView emotion;

  @NonNull
  public final TextView wyMask;

  @NonNull
  public final TextView convert;

  /**
   * Assigns the fields one to one in argument order. Nothing here checks for null, so the NonNull
   * promise holds only for bindings made through inflate.
   */
  public ActivityConvertBinding(@NonNull RelativeLayout root, @NonNull ImageView backBtn,
      @NonNull AppCompatImageView doBtn, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout rootGuide, @NonNull RecyclerView imgRecycle,
      @NonNull RecyclerView optionRecycle, @NonNull RelativeLayout settingRoot,
      @NonNull TextView textView2, @NonNull TextView tipsHead,
      @NonNull TextView convertSetting, @NonNull TextView emotion, @NonNull TextView wyMask,
      @NonNull TextView convert) {
    this.root = root;
    this.backBtn = backBtn;
    this.doBtn = doBtn;
    this.linearLayout2 = linearLayout2;
    this.rootGuide = rootGuide;
    this.imgRecycle = imgRecycle;
    this.optionRecycle = optionRecycle;
    this.settingRoot = settingRoot;
    this.textView2 = textView2;
    this.tipsHead = tipsHead;
    this.convertSetting = convertSetting;
    this.emotion = emotion;
    this.wyMask = wyMask;
    this.convert = convert;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and false, which leaves the root
   * detached and without LayoutParams taken from a parent.
   */
  @NonNull
  public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * If attachToParent is true with a null parent, the call to addView throws before any view is
   * looked up.
   */
  @NonNull
  public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies LayoutParams for the root. The
    // explicit addView below is what actually attaches it.
    View rootView = inflater.inflate(R.layout.activity_convert, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id lives outside the labeled block so its last value survives a break and identifies the
    // failed lookup.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. Example: with back_btn, do_btn
      // and linear_layout2 present but root_guide absent, the loop breaks there, and the message
      // names root_guide even if later ids are also missing.
      id = R.id.back_btn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.do_btn;
      AppCompatImageView doBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (doBtn == null) {
        break missingId;
      }

      id = R.id.linear_layout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.root_guide;
      LinearLayout rootGuide = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootGuide == null) {
        break missingId;
      }

      id = R.id.img_recycle;
      RecyclerView imgRecycle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imgRecycle == null) {
        break missingId;
      }

      id = R.id.option_recycle;
      RecyclerView optionRecycle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (optionRecycle == null) {
        break missingId;
      }

      id = R.id.setting_root;
      RelativeLayout settingRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingRoot == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // This layout uses the plain id tips_head, while the compress-result layout binds its field
      // of the same name from tips_head_compress_result.
      id = R.id.tips_head;
      TextView tipsHead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsHead == null) {
        break missingId;
      }

      id = R.id.convert_setting;
      TextView convertSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (convertSetting == null) {
        break missingId;
      }

      id = R.id.emotion;
      TextView emotion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emotion == null) {
        break missingId;
      }

      id = R.id.wy_mask;
      TextView wyMask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wyMask == null) {
        break missingId;
      }

      id = R.id.convert;
      TextView convert = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (convert == null) {
        break missingId;
      }

      // The root is cast only after all thirteen children are found, so a wrong root type surfaces
      // as ClassCastException rather than as a missing-view error.
      return new ActivityConvertBinding((RelativeLayout) rootView, backBtn, doBtn, linearLayout2,
          rootGuide, imgRecycle, optionRecycle, settingRoot, textView2, tipsHead, convertSetting,
          emotion, wyMask, convert);
    }
    // Resolves the failing numeric id to a package:id/entry name for the message. When
    // attachToParent was true, the root has already been added to parent by this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
