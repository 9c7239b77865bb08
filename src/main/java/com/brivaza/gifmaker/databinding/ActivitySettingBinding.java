/*
 * Inflates the activity_setting layout and exposes its root and eight descendant views as final
 * typed fields. The one-argument inflate delegates to the three-argument form. That form inflates
 * the layout, attaches it if asked, resolves each view by id, and only then calls the constructor.
 * A view that cannot be found ends the call with a NullPointerException, so no binding with a null
 * field is returned.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Same object getRoot returns. inflate casts the root to LinearLayout, so a different top
   * element throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout openSource;

  @NonNull
  public final LinearLayout openSourceProtocol;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final Switch switchAutoPlay;

  @NonNull
  public final Switch switchFastOperating;

  @NonNull
  public final Switch switchOperatorGuidance;

  /**
   * Arguments are positional and several share a type, so swapping two LinearLayouts or two
   * Switches would compile yet bind the wrong views.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout openSource, @NonNull LinearLayout openSourceProtocol,
      @NonNull LinearLayout privacyPolicy, @NonNull RelativeLayout rlToolbar,
      @NonNull Switch switchAutoPlay, @NonNull Switch switchFastOperating,
      @NonNull Switch switchOperatorGuidance) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.openSource = openSource;
    this.openSourceProtocol = openSourceProtocol;
    this.privacyPolicy = privacyPolicy;
    this.rlToolbar = rlToolbar;
    this.switchAutoPlay = switchAutoPlay;
    this.switchFastOperating = switchFastOperating;
    this.switchOperatorGuidance = switchOperatorGuidance;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, since attaching through inflate would
    // return the parent, not the root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null here. This runs before the lookups, so a missing view throws with
      // root already added to parent.
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break skips the return and leaves id holding the id that was not found.
    missingId: {
      id = R.id.iv_back_setting;
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.open_source;
      LinearLayout openSource = ViewBindings.findChildViewById(root, id);
      if (openSource == null) {
        break missingId;
      }

      id = R.id.open_source_protocol;
      LinearLayout openSourceProtocol = ViewBindings.findChildViewById(root, id);
      if (openSourceProtocol == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      LinearLayout privacyPolicy = ViewBindings.findChildViewById(root, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(root, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.switch_auto_play;
      Switch switchAutoPlay = ViewBindings.findChildViewById(root, id);
      if (switchAutoPlay == null) {
        break missingId;
      }

      id = R.id.switch_fast_operating;
      Switch switchFastOperating = ViewBindings.findChildViewById(root, id);
      if (switchFastOperating == null) {
        break missingId;
      }

      id = R.id.switch_operator_guidance;
      Switch switchOperatorGuidance = ViewBindings.findChildViewById(root, id);
      if (switchOperatorGuidance == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) root, ivBack, openSource,
          openSourceProtocol, privacyPolicy, rlToolbar, switchAutoPlay, switchFastOperating,
          switchOperatorGuidance);
    }
    // Example: if rl_toolbar is the first id not found, the name reads package:id/rl_toolbar and
    // the three switches are never looked up.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
