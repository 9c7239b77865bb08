/*
 * Wraps the inflated fragment_home layout so callers get typed references to its views instead of
 * calling findViewById themselves. Either inflate overload builds the tree and adds it to a parent
 * when asked. It then looks up twenty-one required child views in a fixed order, and the first one
 * absent aborts with a NullPointerException naming its resource id. When all are found, the views
 * and the root (cast to LinearLayout) go to the constructor, whose final fields callers then read,
 * and getRoot hands back that root.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

/**
 * The constructor is public, so a caller building one directly must pass views from a single
 * fragment_home tree; nothing here checks that they belong together.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because inflate casts the layout root to that class; this is what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerFl;

  @NonNull
  public final ImageView gifActionBtn;

  @NonNull
  public final ImageView huashei;

  @NonNull
  public final ImageView mineBtn;

  @NonNull
  public final ImageView pohuai;

  @NonNull
  public final ImageView targetBtn;

  @NonNull
  public final ImageView yinkuang;

  @NonNull
  public final LinearLayout llH1;

  @NonNull
  public final LinearLayout llH4;

  @NonNull
  public final LinearLayout llH5;

  @NonNull
  public final LinearLayout llH10;

  @NonNull
  public final LinearLayout llH11;

  @NonNull
  public final LinearLayout llToolsMain;

  @NonNull
  public final LinearLayout llW1H2;

  @NonNull
  public final LinearLayout llW2H2;

  /**
   * Only the reference is kept; nothing in this binding sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView mEditToolsRv;

  @NonNull
  public final RelativeLayout rlH3;

  @NonNull
  public final RelativeLayout rlH9;

  @NonNull
  public final RelativeLayout rlW1H1;

  @NonNull
  public final TextView tvH2;

  @NonNull
  public final TextView tvH6;

  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerFl,
      @NonNull ImageView gifActionBtn, @NonNull ImageView huashei, @NonNull ImageView mineBtn,
      @NonNull ImageView pohuai, @NonNull ImageView targetBtn, @NonNull ImageView yinkuang,
      @NonNull LinearLayout llH1, @NonNull LinearLayout llH4, @NonNull LinearLayout llH5,
      @NonNull LinearLayout llH10, @NonNull LinearLayout llH11, @NonNull LinearLayout llToolsMain,
      @NonNull LinearLayout llW1H2, @NonNull LinearLayout llW2H2, @NonNull RecyclerView mEditToolsRv,
      @NonNull RelativeLayout rlH3, @NonNull RelativeLayout rlH9,
      @NonNull RelativeLayout rlW1H1, @NonNull TextView tvH2, @NonNull TextView tvH6) {
    this.rootView = rootView;
    this.bannerFl = bannerFl;
    this.gifActionBtn = gifActionBtn;
    this.huashei = huashei;
    this.mineBtn = mineBtn;
    this.pohuai = pohuai;
    this.targetBtn = targetBtn;
    this.yinkuang = yinkuang;
    this.llH1 = llH1;
    this.llH4 = llH4;
    this.llH5 = llH5;
    this.llH10 = llH10;
    this.llH11 = llH11;
    this.llToolsMain = llToolsMain;
    this.llW1H2 = llW1H2;
    this.llW2H2 = llW2H2;
    this.mEditToolsRv = mEditToolsRv;
    this.rlH3 = rlH3;
    this.rlH9 = rlH9;
    this.rlW1H1 = rlW1H1;
    this.tvH2 = tvH2;
    this.tvH6 = tvH6;
  }

  /**
   * Returns the same root on every call, suitable as the view returned from a fragment's
   * onCreateView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are not
   * turned into layout parameters.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws a NullPointerException at addView,
   * before any view is looked up.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true LayoutInflater
    // returns the parent rather than the layout root, and the LinearLayout cast below would break;
    // a given parent still supplies layout parameters.
    View rootView = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Attaching happens before the required views are checked, so when one is missing the new
      // root is already in the parent as the exception is thrown.
      parent.addView(rootView);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only a break reaches the code after this block; a full run leaves through the return inside
    // it.
    missingId: {
      // Each step stores the id before its lookup, so after a break id still holds the failed one,
      // for example R.id.banner_fl when bannerFl is absent.
      id = R.id.banner_fl;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when no descendant carries the id.
      FrameLayout bannerFl = ViewBindings.findChildViewById(rootView, id);
      if (bannerFl == null) {
        break missingId;
      }

      id = R.id.gif_action_btn;
      ImageView gifActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (gifActionBtn == null) {
        break missingId;
      }

      id = R.id.huashei;
      ImageView huashei = ViewBindings.findChildViewById(rootView, id);
      if (huashei == null) {
        break missingId;
      }

      id = R.id.mine_btn;
      ImageView mineBtn = ViewBindings.findChildViewById(rootView, id);
      if (mineBtn == null) {
        break missingId;
      }

      id = R.id.pohuai;
      ImageView pohuai = ViewBindings.findChildViewById(rootView, id);
      if (pohuai == null) {
        break missingId;
      }

      id = R.id.target_btn;
      ImageView targetBtn = ViewBindings.findChildViewById(rootView, id);
      if (targetBtn == null) {
        break missingId;
      }

      id = R.id.yinkuang;
      ImageView yinkuang = ViewBindings.findChildViewById(rootView, id);
      if (yinkuang == null) {
        break missingId;
      }

      id = R.id.ll_h1;
      LinearLayout llH1 = ViewBindings.findChildViewById(rootView, id);
      if (llH1 == null) {
        break missingId;
      }

      id = R.id.ll_h4;
      LinearLayout llH4 = ViewBindings.findChildViewById(rootView, id);
      if (llH4 == null) {
        break missingId;
      }

      id = R.id.ll_h5;
      LinearLayout llH5 = ViewBindings.findChildViewById(rootView, id);
      if (llH5 == null) {
        break missingId;
      }

      id = R.id.ll_h10;
      LinearLayout llH10 = ViewBindings.findChildViewById(rootView, id);
      if (llH10 == null) {
        break missingId;
      }

      id = R.id.ll_h11;
      LinearLayout llH11 = ViewBindings.findChildViewById(rootView, id);
      if (llH11 == null) {
        break missingId;
      }

      id = R.id.ll_tools_main;
      LinearLayout llToolsMain = ViewBindings.findChildViewById(rootView, id);
      if (llToolsMain == null) {
        break missingId;
      }

      id = R.id.ll_w1_h2;
      LinearLayout llW1H2 = ViewBindings.findChildViewById(rootView, id);
      if (llW1H2 == null) {
        break missingId;
      }

      id = R.id.ll_w2_h2;
      LinearLayout llW2H2 = ViewBindings.findChildViewById(rootView, id);
      if (llW2H2 == null) {
        break missingId;
      }

      id = R.id.m_edit_tools_rv;
      RecyclerView mEditToolsRv = ViewBindings.findChildViewById(rootView, id);
      if (mEditToolsRv == null) {
        break missingId;
      }

      id = R.id.rl_h3;
      RelativeLayout rlH3 = ViewBindings.findChildViewById(rootView, id);
      if (rlH3 == null) {
        break missingId;
      }

      id = R.id.rl_h9;
      RelativeLayout rlH9 = ViewBindings.findChildViewById(rootView, id);
      if (rlH9 == null) {
        break missingId;
      }

      id = R.id.rl_w1_h1;
      RelativeLayout rlW1H1 = ViewBindings.findChildViewById(rootView, id);
      if (rlW1H1 == null) {
        break missingId;
      }

      id = R.id.tv_h2;
      TextView tvH2 = ViewBindings.findChildViewById(rootView, id);
      if (tvH2 == null) {
        break missingId;
      }

      id = R.id.tv_h6;
      TextView tvH6 = ViewBindings.findChildViewById(rootView, id);
      if (tvH6 == null) {
        break missingId;
      }

      // Every lookup succeeded; a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, bannerFl, gifActionBtn, huashei,
          mineBtn, pohuai, targetBtn, yinkuang, llH1, llH4, llH5, llH10, llH11, llToolsMain,
          llW1H2, llW2H2, mEditToolsRv, rlH3, rlH9, rlW1H1, tvH2, tvH6);
    }
    // getResourceName turns the int id into its package:type/entry name, e.g. ending in
    // id/banner_fl, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
