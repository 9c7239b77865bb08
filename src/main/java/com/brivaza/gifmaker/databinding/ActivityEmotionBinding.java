/*
 * Inflates the activity_emotion layout, whose root is a LinearLayout, and binds a back button, a
 * RecyclerView and two text views. The three-argument inflate inflates detached, attaches only
 * when asked, resolves the four ids in order and throws naming the first absent one. The
 * one-argument inflate and getRoot wrap that result.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivaza.gifmaker.R;

public final class ActivityEmotionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backBtn;

  /**
   * The RecyclerView is exposed without an adapter or layout manager, since the binding sets
   * neither.
   */
  @NonNull
  public final RecyclerView emotionRecycle;

  @NonNull
  public final TextView textViewSave;

  @NonNull
  public final TextView textViewTips;

  public ActivityEmotionBinding(@NonNull LinearLayout root, @NonNull ImageView backBtn,
      @NonNull RecyclerView emotionRecycle, @NonNull TextView textViewSave,
      @NonNull TextView textViewTips) {
    this.root = root;
    this.backBtn = backBtn;
    this.emotionRecycle = emotionRecycle;
    this.textViewSave = textViewSave;
    this.textViewTips = textViewTips;
  }

  @NonNull
  public static ActivityEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies the root's LayoutParams. Attachment comes from the
    // explicit addView, which requires a non-null parent.
    View rootView = inflater.inflate(R.layout.activity_emotion, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // The ids carry an _emotion suffix, as in back_btn_emotion and emotion_recycle_emotion,
      // unlike the unsuffixed ids in the convert and crop layouts. The first null result stops the
      // search with id still set to the missing view.
      id = R.id.back_btn_emotion;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.emotion_recycle_emotion;
      RecyclerView emotionRecycle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (emotionRecycle == null) {
        break missingId;
      }

      id = R.id.text_view_save;
      TextView textViewSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSave == null) {
        break missingId;
      }

      id = R.id.text_view_tips;
      TextView textViewTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found.
      return new ActivityEmotionBinding((LinearLayout) rootView, backBtn, emotionRecycle,
          textViewSave, textViewTips);
    }
    // The message uses the id's package:id/entry name. A root attached earlier remains in parent
    // when this throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
