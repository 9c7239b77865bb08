/*
 * Wraps the item_vip_privilege layout: a LinearLayout root, an ImageView found as icon_view and a
 * TextView found as title_view. inflate resolves the two in that order and returns a binding only
 * when both are present; otherwise it throws a NullPointerException with the missing id's resource
 * name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ItemVipPrivilegeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the id icon_view; tvPrivilege likewise comes from title_view.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvPrivilege;

  public ItemVipPrivilegeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvPrivilege) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvPrivilege = tvPrivilege;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // After a break, id names the failed lookup, for example title_view when the icon exists but
    // the title does not.
    missingId: {
      id = R.id.icon_view;
      ImageView ivIcon = ViewBindings.findChildViewById(root, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView tvPrivilege = ViewBindings.findChildViewById(root, id);
      if (tvPrivilege == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemVipPrivilegeBinding((LinearLayout) root, ivIcon, tvPrivilege);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
