/*
 * Inflates the activity_user_info layout and holds its root LinearLayout, an ImageView, a nested
 * LinearLayout and eight TextViews. The static inflate entry point inflates the layout, optionally
 * attaches it to a parent, and then resolves ten children by id in a fixed sequence. Each lookup
 * overwrites id before it runs, so on failure id names exactly the view that was absent. That id
 * is turned into a resource name for the thrown NullPointerException. If no lookup fails, the ten
 * views go to the constructor in the same order as the fields.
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

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * A LinearLayout inside the layout, separate from rootView; the lookup below searches for it by
   * its own id, so it cannot resolve to the root.
   */
  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvLogout;

  /**
   * Parameter order matches the field order and the lookup order in inflate; a new field has to be
   * added in all three places.
   */
  public ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutLogin, @NonNull TextView tvLogin,
      @NonNull TextView tvUserInfo, @NonNull TextView tvHelp, @NonNull TextView tvProtocol,
      @NonNull TextView tvFeedback, @NonNull TextView tvGroup, @NonNull TextView tvAccount,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutLogin = layoutLogin;
    this.tvLogin = tvLogin;
    this.tvUserInfo = tvUserInfo;
    this.tvHelp = tvHelp;
    this.tvProtocol = tvProtocol;
    this.tvFeedback = tvFeedback;
    this.tvGroup = tvGroup;
    this.tvAccount = tvAccount;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses parent only to build layout params; it does not attach.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // The flag requires a non-null parent. The view is added before the lookups, so a failed
    // lookup leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // Ten lookups, each guarded the same way. For example, if tv_help is absent, the image view
    // and the three views after it have already been found but are dropped, and only tv_help is
    // reported.
    missingId: {
      id = R.id.image_view_user_info;
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      // findChildViewById is generic; assigning to LinearLayout means a view of another type under
      // this id would fail with a ClassCastException, not a null.
      id = R.id.layout_login;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(root, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(root, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(root, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(root, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(root, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_feedback_user_info;
      TextView tvFeedback = ViewBindings.findChildViewById(root, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(root, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_account_user_info;
      TextView tvAccount = ViewBindings.findChildViewById(root, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(root, id);
      if (tvLogout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root must be a LinearLayout for
      // the cast.
      return new ActivityUserInfoBinding((LinearLayout) root, imageView, layoutLogin, tvLogin,
          tvUserInfo, tvHelp, tvProtocol, tvFeedback, tvGroup, tvAccount, tvLogout);
    }
    // Converts the failing id into its package:id/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
