/*
 * Inflates the fragment_vip layout and keeps its ConstraintLayout root, a RecyclerView and two
 * subtitle TextViews as final fields. The three-argument inflate inflates against the optional
 * parent and attaches only on request. It then resolves the list and both text views in that
 * order, returning the binding or throwing for the first absent ID. The one-argument overload
 * passes no parent.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class FragmentVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to R.id.rv_vip rather than to an ID named rv.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvSubTitle2;

  public FragmentVipBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView tvSubTitle1, @NonNull TextView tvSubTitle2) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookup order is rv_vip, tv_sub_title1, tv_sub_title2. If the list is absent, the two text
    // views are never searched and only rv_vip is named.
    missingId: {
      id = R.id.rv_vip;
      RecyclerView rv = ViewBindings.findChildViewById(root, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_sub_title1;
      TextView tvSubTitle1 = ViewBindings.findChildViewById(root, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title2;
      TextView tvSubTitle2 = ViewBindings.findChildViewById(root, id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      return new FragmentVipBinding((ConstraintLayout) root, rv, tvSubTitle1, tvSubTitle2);
    }
    // getResourceName gives the full package:id/name string used in the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
