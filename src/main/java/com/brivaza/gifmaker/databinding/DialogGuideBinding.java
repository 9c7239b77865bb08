/*
 * Binds dialog_guide, a LinearLayout root with three TextViews looked up by guide_first_text,
 * guide_second_text and guide_third_text. inflate checks them in that order. It returns a binding
 * holding all three with the root, or throws a NullPointerException naming the first id that is
 * missing.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public DialogGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The ids carry a guide_ prefix that the field names drop, so the layout must declare these
      // exact names.
      id = R.id.guide_first_text;
      TextView firstText = ViewBindings.findChildViewById(root, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.guide_second_text;
      TextView secondText = ViewBindings.findChildViewById(root, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.guide_third_text;
      TextView thirdText = ViewBindings.findChildViewById(root, id);
      if (thirdText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogGuideBinding((LinearLayout) root, firstText, secondText, thirdText);
    }
    // getResourceName turns the failed id back into its package:id/name form for the message; an
    // id unknown to the resources would throw Resources.NotFoundException here instead.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
