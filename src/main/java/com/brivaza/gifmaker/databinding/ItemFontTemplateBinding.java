/*
 * Holds the item_font_template view tree: a RelativeLayout root that contains a FontTemplateView.
 * The static inflate methods build the tree and optionally attach it to parent. They check that
 * the font view exists before constructing the binding.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.views.FontTemplateView;

public final class ItemFontTemplateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FontTemplateView fontView;

  /**
   * Stores the views without checks; callers that skip inflate must pass non-null views
   * themselves.
   */
  public ItemFontTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTemplateView fontView) {
    this.rootView = rootView;
    this.fontView = fontView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the inflated root; a non-null parent only lends its layout
    // parameters at this step.
    View root = inflater.inflate(R.layout.item_font_template, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.font_view;
      FontTemplateView fontView = ViewBindings.findChildViewById(root, id);
      if (fontView == null) {
        break missingId;
      }

      return new ItemFontTemplateBinding((RelativeLayout) root, fontView);
    }
    // id is the font view's ID here, the only one this method looks up.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
