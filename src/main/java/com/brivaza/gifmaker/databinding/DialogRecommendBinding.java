/*
 * Inflates dialog_recommend and exposes its ConstraintLayout root, one ImageView and three
 * TextViews as final fields. The one-argument overload calls the three-argument inflate with no
 * parent. That inflate searches for image_recommend, first_text_recommend, second_text_recommend
 * and third_text in that order and creates the binding only when all are found. Any absent view
 * stops the search and raises a NullPointerException naming it.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class DialogRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView thirdText;

  /**
   * The ImageView comes first among the parameters even though the fields list it third, and
   * inflate passes its arguments in this parameter order.
   */
  public DialogRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.image = image;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id = R.id.image_recommend;
    ImageView image = (ImageView) ViewBindings.findChildViewById(root, R.id.image_recommend);
    if (image != null) {
      id = R.id.first_text_recommend;
      TextView firstText = (TextView) ViewBindings.findChildViewById(root, R.id.first_text_recommend);
      if (firstText != null) {
        id = R.id.second_text_recommend;
        TextView secondText = (TextView) ViewBindings.findChildViewById(root, R.id.second_text_recommend);
        if (secondText != null) {
          // This lookup uses the plain third_text ID rather than one ending in _recommend. A view
          // with that ID must sit under this root for the binding to be built.
          id = R.id.third_text;
          TextView thirdText = (TextView) ViewBindings.findChildViewById(root, R.id.third_text);
          if (thirdText != null) {
            return new DialogRecommendBinding((ConstraintLayout) root, image, firstText, secondText,
                thirdText);
          }
        }
      }
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
