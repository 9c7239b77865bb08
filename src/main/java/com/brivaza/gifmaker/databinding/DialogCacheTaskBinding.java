/*
 * Binds dialog_cache_task, a LinearLayout holding three TextViews found by the ids
 * cache_first_text, cache_second_text and cache_third_text. inflate resolves them in that order.
 * It either returns a binding holding all three with the root, or throws a NullPointerException
 * naming the first id it could not find.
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

public final class DialogCacheTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public DialogCacheTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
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
  public static DialogCacheTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCacheTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is added to parent
    // afterwards with addView, before any child is looked up.
    View root = inflater.inflate(R.layout.dialog_cache_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The ids carry a cache_ prefix while the fields do not, so the layout must use these
      // prefixed names for the lookups to succeed.
      id = R.id.cache_first_text;
      TextView firstText = ViewBindings.findChildViewById(root, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.cache_second_text;
      TextView secondText = ViewBindings.findChildViewById(root, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.cache_third_text;
      TextView thirdText = ViewBindings.findChildViewById(root, id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires a LinearLayout root.
      return new DialogCacheTaskBinding((LinearLayout) root, firstText, secondText, thirdText);
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
