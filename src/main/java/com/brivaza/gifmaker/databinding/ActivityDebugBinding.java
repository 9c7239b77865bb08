/*
 * Inflates the activity_debug layout, whose root is a LinearLayout, and binds four buttons and two
 * text views from it. The three-argument inflate inflates without attaching, adds the root to a
 * parent only when asked, looks up the six ids in order and builds the binding or throws for the
 * first missing one. The one-argument inflate and getRoot are thin wrappers over that result.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivaza.gifmaker.R;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnResetImage;

  @NonNull
  public final Button btnPro;

  @NonNull
  public final Button btnRefreshConfig;

  @NonNull
  public final Button btnRefreshIp;

  @NonNull
  public final TextView tvImageDebug;

  @NonNull
  public final TextView tvText;

  /**
   * Stores the views as given, without checks. Only the factory guarantees that each one was found
   * in the layout.
   */
  public ActivityDebugBinding(@NonNull LinearLayout root, @NonNull Button btnResetImage,
      @NonNull Button btnPro, @NonNull Button btnRefreshConfig, @NonNull Button btnRefreshIp,
      @NonNull TextView tvImageDebug, @NonNull TextView tvText) {
    this.root = root;
    this.btnResetImage = btnResetImage;
    this.btnPro = btnPro;
    this.btnRefreshConfig = btnRefreshConfig;
    this.btnRefreshIp = btnRefreshIp;
    this.tvImageDebug = tvImageDebug;
    this.tvText = tvText;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a non-null parent only supplies LayoutParams for the
    // root. Attachment is the explicit addView call that follows.
    View rootView = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // Order matters for the error message. Each id is assigned before its search, and the first
      // null breaks out of the block. Example: if btn_refresh_ip is absent, the three buttons
      // before it resolve, and the exception names btn_refresh_ip whether or not tv_image_debug
      // and tv_text exist.
      id = R.id.btn_reset_image;
      Button btnResetImage = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnResetImage == null) {
        break missingId;
      }

      id = R.id.btn_pro;
      Button btnPro = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.btn_refresh_config;
      Button btnRefreshConfig = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshConfig == null) {
        break missingId;
      }

      id = R.id.btn_refresh_ip;
      Button btnRefreshIp = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshIp == null) {
        break missingId;
      }

      id = R.id.tv_image_debug;
      TextView tvImageDebug = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageDebug == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose top element is another type fails
      // with ClassCastException after all six children were found.
      return new ActivityDebugBinding((LinearLayout) rootView, btnResetImage, btnPro,
          btnRefreshConfig, btnRefreshIp, tvImageDebug, tvText);
    }
    // The message carries the id's package:id/entry name. If the root was attached earlier, it
    // stays in parent after this throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
