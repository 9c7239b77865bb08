/*
 * Binds the register layout: a LinearLayout root with five EditTexts, four ImageViews and three
 * TextViews. The inflate overloads inflate the layout, attach it to a parent only on request, then
 * resolve all twelve children by ID one after another and pass them to the constructor. A single
 * missing child makes them throw, and because the checks run in a fixed order, only the first
 * absent ID in that order is reported. For example, if both company_et and register_btn are
 * missing, the message names company_et.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivaza.gifmaker.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText companyET;

  @NonNull
  public final EditText idET;

  @NonNull
  public final EditText keyET;

  @NonNull
  public final EditText nicheET;

  @NonNull
  public final EditText scriptET;

  @NonNull
  public final ImageView clearCompanyBtn;

  @NonNull
  public final ImageView clearIdBtn;

  @NonNull
  public final ImageView clearKeyBtn;

  @NonNull
  public final ImageView clearNicheBtn;

  @NonNull
  public final TextView phoneNumberTV;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final TextView showScriptTV;

  /**
   * Stores the views as given, with no checks of its own; the inflate methods are the path that
   * ensures each argument was found in the layout.
   */
  public ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText companyET, @NonNull EditText idET, @NonNull EditText keyET,
      @NonNull EditText nicheET, @NonNull EditText scriptET,
      @NonNull ImageView clearCompanyBtn, @NonNull ImageView clearIdBtn,
      @NonNull ImageView clearKeyBtn, @NonNull ImageView clearNicheBtn,
      @NonNull TextView phoneNumberTV, @NonNull TextView registerBtn,
      @NonNull TextView showScriptTV) {
    this.rootView = rootView;
    this.companyET = companyET;
    this.idET = idET;
    this.keyET = keyET;
    this.nicheET = nicheET;
    this.scriptET = scriptET;
    this.clearCompanyBtn = clearCompanyBtn;
    this.clearIdBtn = clearIdBtn;
    this.clearKeyBtn = clearKeyBtn;
    this.clearNicheBtn = clearNicheBtn;
    this.phoneNumberTV = phoneNumberTV;
    this.registerBtn = registerBtn;
    this.showScriptTV = showScriptTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while false makes inflate return the root
    // itself; attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      // The root is attached before any lookup, so it remains in the parent if one fails.
      parent.addView(root);
    }
    // Updated before every lookup, so after a break it identifies the view that was not found.
    int id;
    // Every null result breaks to the throw after this block. Success leaves only through the
    // return at its end.
    missingId: {
      // The layout IDs are snake case and the fields end in ET, Btn or TV, so company_et maps to
      // companyET, clear_id_btn to clearIdBtn and so on.
      id = R.id.company_et;
      EditText companyET = ViewBindings.findChildViewById(root, id);
      if (companyET == null) {
        break missingId;
      }

      id = R.id.id_et;
      EditText idET = ViewBindings.findChildViewById(root, id);
      if (idET == null) {
        break missingId;
      }

      id = R.id.key_et;
      EditText keyET = ViewBindings.findChildViewById(root, id);
      if (keyET == null) {
        break missingId;
      }

      id = R.id.niche_et;
      EditText nicheET = ViewBindings.findChildViewById(root, id);
      if (nicheET == null) {
        break missingId;
      }

      id = R.id.script_et;
      EditText scriptET = ViewBindings.findChildViewById(root, id);
      if (scriptET == null) {
        break missingId;
      }

      id = R.id.clear_company_btn;
      ImageView clearCompanyBtn = ViewBindings.findChildViewById(root, id);
      if (clearCompanyBtn == null) {
        break missingId;
      }

      id = R.id.clear_id_btn;
      ImageView clearIdBtn = ViewBindings.findChildViewById(root, id);
      if (clearIdBtn == null) {
        break missingId;
      }

      id = R.id.clear_key_btn;
      ImageView clearKeyBtn = ViewBindings.findChildViewById(root, id);
      if (clearKeyBtn == null) {
        break missingId;
      }

      id = R.id.clear_niche_btn;
      ImageView clearNicheBtn = ViewBindings.findChildViewById(root, id);
      if (clearNicheBtn == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTV = ViewBindings.findChildViewById(root, id);
      if (phoneNumberTV == null) {
        break missingId;
      }

      // registerBtn is declared and looked up as a TextView, so its layout element must be a
      // TextView or a subclass of it.
      id = R.id.register_btn;
      TextView registerBtn = ViewBindings.findChildViewById(root, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.show_script_tv;
      TextView showScriptTV = ViewBindings.findChildViewById(root, id);
      if (showScriptTV == null) {
        break missingId;
      }

      // The cast requires the root element of activity_register to be a LinearLayout. The argument
      // order must match the constructor's parameter order exactly, because several parameters
      // share a type and a swap would still compile.
      return new ActivityRegisterBinding((LinearLayout) root, companyET, idET, keyET,
          nicheET, scriptET, clearCompanyBtn, clearIdBtn, clearKeyBtn, clearNicheBtn,
          phoneNumberTV, registerBtn, showScriptTV);
    }
    // Reached only by a break; id then holds the first ID in lookup order that returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
