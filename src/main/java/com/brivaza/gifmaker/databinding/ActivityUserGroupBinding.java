/*
 * Inflates the activity_user_group layout and binds its root LinearLayout and three TextViews. The
 * three-argument inflate inflates against an optional parent and attaches only when asked. It then
 * looks up the three text views in declaration order. If all are found, they are wrapped in a new
 * binding. If one is absent, the loop exits the labelled block, and the id left in id names that
 * view in the thrown exception.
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

public final class ActivityUserGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvQqGroup;

  @NonNull
  public final TextView tvTelegramGroup;

  @NonNull
  public final TextView tvDingtalkGroup;

  /**
   * Takes the views in the same order as the fields; inflate is the only caller shown and passes
   * them already checked non-null.
   */
  public ActivityUserGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQqGroup,
      @NonNull TextView tvTelegramGroup, @NonNull TextView tvDingtalkGroup) {
    this.rootView = rootView;
    this.tvQqGroup = tvQqGroup;
    this.tvTelegramGroup = tvTelegramGroup;
    this.tvDingtalkGroup = tvDingtalkGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this point; the attachment decision follows.
    View root = inflater.inflate(R.layout.activity_user_group, parent, false);
    // The flag with a null parent makes addView throw. A successful add happens before the
    // lookups, so it is not undone if a lookup fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // If the first text view is found but the second is absent, id holds the second one's id when
    // the block is left.
    missingId: {
      id = R.id.tv_qq_group;
      TextView tvQqGroup = ViewBindings.findChildViewById(root, id);
      if (tvQqGroup == null) {
        break missingId;
      }

      id = R.id.tv_telegram_group;
      TextView tvTelegramGroup = ViewBindings.findChildViewById(root, id);
      if (tvTelegramGroup == null) {
        break missingId;
      }

      id = R.id.tv_dingtalk_group;
      TextView tvDingtalkGroup = ViewBindings.findChildViewById(root, id);
      if (tvDingtalkGroup == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new ActivityUserGroupBinding((LinearLayout) root, tvQqGroup, tvTelegramGroup,
          tvDingtalkGroup);
    }
    // Produces a package:id/entry name for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
