/*
 * Inflates the activity_seperate layout and collects its views into one holder with final fields.
 * Eight views are found by ID, and the root field is taken directly from the inflated outer view.
 * The three-argument inflate returns a complete binding or throws NullPointerException naming the
 * first ID it could not find. getRoot exposes the outer RelativeLayout.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ActivitySeperateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rl2;

  /**
   * Unlike the other fields, root is not found by ID. inflate fills it with the outer view itself,
   * so root and rootView refer to the same object.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Found by the ID tv_select; tv1 is found by tv1_seperate, while tv2 to tv4 use IDs matching
   * their names.
   */
  @NonNull
  public final TextView tvSelect;

  public ActivitySeperateBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView imgMenu,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout root, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.imgMenu = imgMenu;
    this.recyclerView = recyclerView;
    this.rl2 = rl2;
    this.root = root;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own outer view, which both casts to
    // RelativeLayout below expect.
    View rootView = inflater.inflate(R.layout.activity_seperate, parent, false);
    // A true flag with a null parent would call addView on null, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the ID of the view being looked up, so a missing one can be reported.
    int id;
    // Each lookup breaks to the throw at its first null, so the reported ID is the earliest
    // missing one in this order.
    missingId: {
      id = R.id.ad_container_seperate;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.recycler_view_seperate;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      // No lookup is done here. If the outer element is not a RelativeLayout, this cast throws
      // ClassCastException at once, before any of the remaining IDs are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      // tv1 is looked up by tv1_seperate, not by an ID named tv1.
      id = R.id.tv1_seperate;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument; the earlier cast already guarantees
      // that it succeeds.
      return new ActivitySeperateBinding((RelativeLayout) rootView, adContainer, imgMenu,
          recyclerView, rl2, root, tv1, tv2, tv3, tv4, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
