/*
 * Inflates dialog_params_intro, whose root must be a RelativeLayout, and binds one ImageView and
 * two TextViews from it into final fields for callers. The one-argument inflate delegates with no
 * parent and no attaching. The three-argument one checks the image first, then text, then
 * secondText, and throws on the first lookup that comes back null.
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

public final class DialogParamsIntroBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView secondText;

  public DialogParamsIntroBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView text, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParamsIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParamsIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToParent is false here, inflate returns the inflated root itself rather than
    // the parent, and the RelativeLayout cast at the return relies on that. addView then attaches
    // the root if asked.
    View root = inflater.inflate(R.layout.dialog_params_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id = R.id.image_params_intro;
    ImageView image = (ImageView) ViewBindings.findChildViewById(root, R.id.image_params_intro);
    if (image != null) {
      id = R.id.text_params_intro;
      TextView text = (TextView) ViewBindings.findChildViewById(root, R.id.text_params_intro);
      if (text != null) {
        id = R.id.second_text_params_intro;
        TextView secondText = (TextView) ViewBindings.findChildViewById(root, R.id.second_text_params_intro);
        if (secondText != null) {
          return new DialogParamsIntroBinding((RelativeLayout) root, image, text, secondText);
        }
      }
    }
    // Reached after the first null lookup, while id still names that view. getResourceName turns
    // it into a readable "package:type/name" string for the message.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
