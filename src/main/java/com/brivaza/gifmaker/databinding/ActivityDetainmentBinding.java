/*
 * Inflates the activity_detainment layout and binds its root RelativeLayout with four named
 * descendants. The three-argument inflate inflates detached, attaches only on request, resolves
 * ad_layout_detainment, storg_cut, tv_no and tv_yes in that order, and throws naming the first
 * absent one. The one-argument inflate is its detached case.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivaza.gifmaker.R;

public final class ActivityDetainmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final LinearLayout storgCut;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  /**
   * Plain field assignment with no null checks. Bindings built through inflate have every view
   * already verified as present.
   */
  public ActivityDetainmentBinding(@NonNull RelativeLayout root, @NonNull FrameLayout adLayout,
      @NonNull LinearLayout storgCut, @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.root = root;
    this.adLayout = adLayout;
    this.storgCut = storgCut;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @NonNull
  public static ActivityDetainmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDetainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here. attachToParent true with a null parent makes
    // the addView call below throw.
    View rootView = inflater.inflate(R.layout.activity_detainment, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // The first failed lookup breaks out with id still set to it. Example: if tv_no is missing,
      // id stays R.id.tv_no and tv_yes is never searched.
      id = R.id.ad_layout_detainment;
      FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.storg_cut;
      LinearLayout storgCut = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (storgCut == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four children resolve.
      return new ActivityDetainmentBinding((RelativeLayout) rootView, adLayout, storgCut, tvNo,
          tvYes);
    }
    // The numeric id is resolved to a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
