/*
 * Inflates activity_install_wx_apk and exposes its root LinearLayout plus seven child views in the
 * single-letter fields b to h. The one-argument inflate hands off with no parent and no attaching.
 * The three-argument inflate inflates and adds the root to parent when asked. It then finds the
 * seven views in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first absent id.
 */
package com.brivaza.base.databinding;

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

import com.brivaza.base.R;

/**
 * Binding for activity_install_wx_apk: the parsed APK's icon, name, package and version, the
 * install button, the info block that an error hides, and the error text.
 */
public final class ActivityInstallWxApkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  /**
   * Arguments map to fields in order: btnInstall to b, layoutApkInfo to c, ivApkIcon to d,
   * tvApkName to e, tvError to f, tvApkPackage to g and tvApkVersion to h. Note that tvError comes
   * before the package and version views.
   */
  public ActivityInstallWxApkBinding(@NonNull LinearLayout rootView, @NonNull TextView btnInstall,
      @NonNull LinearLayout layoutApkInfo, @NonNull ImageView ivApkIcon,
      @NonNull TextView tvApkName, @NonNull TextView tvError, @NonNull TextView tvApkPackage,
      @NonNull TextView tvApkVersion) {
    this.rootView = rootView;
    this.b = btnInstall;
    this.c = layoutApkInfo;
    this.d = ivApkIcon;
    this.e = tvApkName;
    this.f = tvError;
    this.g = tvApkPackage;
    this.h = tvApkVersion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallWxApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallWxApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params taken from
    // parent. The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_install_wx_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups run in order; the first missing view ends the block and is named in the exception.
    missingId: {
      id = R.id.btn_install;
      TextView btnInstall = ViewBindings.findChildViewById(root, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.layout_apk_info;
      LinearLayout layoutApkInfo = ViewBindings.findChildViewById(root, id);
      if (layoutApkInfo == null) {
        break missingId;
      }

      id = R.id.iv_apk_icon;
      ImageView ivApkIcon = ViewBindings.findChildViewById(root, id);
      if (ivApkIcon == null) {
        break missingId;
      }

      id = R.id.tv_apk_name;
      TextView tvApkName = ViewBindings.findChildViewById(root, id);
      if (tvApkName == null) {
        break missingId;
      }

      // tv_error is looked up fifth, so if both it and tv_apk_package are missing, the exception
      // names tv_error.
      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(root, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_apk_package;
      TextView tvApkPackage = ViewBindings.findChildViewById(root, id);
      if (tvApkPackage == null) {
        break missingId;
      }

      id = R.id.tv_apk_version;
      TextView tvApkVersion = ViewBindings.findChildViewById(root, id);
      if (tvApkVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityInstallWxApkBinding((LinearLayout) root, btnInstall, layoutApkInfo,
          ivApkIcon, tvApkName, tvError, tvApkPackage, tvApkVersion);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
