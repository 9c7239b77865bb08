/*
 * Inflates dialog_search_record_del and binds its RelativeLayout root with three TextViews into
 * final fields, so callers can read or change them directly. The one-argument form calls the
 * three-argument inflate with a null parent and no attaching. That inflate checks the first,
 * second and third text views in order and returns the binding only if all three are found. A
 * missing view ends the search with a NullPointerException naming it.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class DialogSearchRecordDelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public DialogSearchRecordDelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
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
  public static DialogSearchRecordDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchRecordDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false gives the root the parent's layout params
    // but still returns the root itself. addView below attaches it when requested.
    View root = inflater.inflate(R.layout.dialog_search_record_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id = R.id.first_text_search_record_del;
    TextView firstText = (TextView) ViewBindings.findChildViewById(root, R.id.first_text_search_record_del);
    if (firstText != null) {
      id = R.id.second_text_search_record_del;
      TextView secondText = (TextView) ViewBindings.findChildViewById(root, R.id.second_text_search_record_del);
      if (secondText != null) {
        id = R.id.third_text_search_record_del;
        TextView thirdText = (TextView) ViewBindings.findChildViewById(root, R.id.third_text_search_record_del);
        if (thirdText != null) {
          return new DialogSearchRecordDelBinding((RelativeLayout) root, firstText, secondText,
              thirdText);
        }
      }
    }
    // If the first and second texts are present but the third is missing, id holds
    // third_text_search_record_del and the message ends with that resource name.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
