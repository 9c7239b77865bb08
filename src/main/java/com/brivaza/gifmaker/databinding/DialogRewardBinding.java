/*
 * Inflates dialog_reward and exposes its RelativeLayout root, an ImageView and three TextViews as
 * final fields. The three-argument inflate searches for image, first_text_reward,
 * second_text_reward and tv_dialog_reward_tips in that order. It builds the binding only when all
 * are present and otherwise throws a NullPointerException whose message names the first missing
 * view. The one-argument overload calls it with no parent and leaves the root detached.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class DialogRewardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView tvDialogRewardTips;

  public DialogRewardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView tvDialogRewardTips) {
    this.rootView = rootView;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
    this.tvDialogRewardTips = tvDialogRewardTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is cast to RelativeLayout only at the return. A layout whose root has another type
    // therefore throws ClassCastException there, after all four lookups succeed.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id = R.id.image;
    ImageView image = (ImageView) ViewBindings.findChildViewById(root, R.id.image);
    if (image != null) {
      id = R.id.first_text_reward;
      TextView firstText = (TextView) ViewBindings.findChildViewById(root, R.id.first_text_reward);
      if (firstText != null) {
        id = R.id.second_text_reward;
        TextView secondText = (TextView) ViewBindings.findChildViewById(root, R.id.second_text_reward);
        if (secondText != null) {
          id = R.id.tv_dialog_reward_tips;
          // Unlike the lookups before it, this one passes the id variable instead of the constant.
          // id was set on the line above to tv_dialog_reward_tips, so the same view is searched
          // and id already matches it for the error message.
          TextView tvDialogRewardTips = (TextView) ViewBindings.findChildViewById(root, id);
          if (tvDialogRewardTips != null) {
            // Reached only when all four views exist, so every field of the binding is non-null.
            return new DialogRewardBinding((RelativeLayout) root, image, firstText, secondText,
                tvDialogRewardTips);
          }
        }
      }
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
