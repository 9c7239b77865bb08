/*
 * Inflates the activity_save_params layout and gathers its child views into one holder whose
 * public final fields give a caller typed access to each control, so no repeated ID searches are
 * needed. Callers go through the two static inflate methods, and the one-argument form delegates
 * to the three-argument form. That method inflates the layout, attaches it to the parent if asked,
 * and looks up each required ID in a fixed order inside a labeled block. It then either returns a
 * fully filled binding or throws NullPointerException naming the first ID it could not find.
 * getRoot returns the inflated outer view so the caller can display it or add it to a hierarchy.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.views.ThresholdSeekBar;

/**
 * Implementing ViewBinding lets generic code reach the layout's root through getRoot without
 * knowing this concrete class.
 */
public final class ActivitySaveParamsBinding implements ViewBinding {
  /**
   * The outer view of the inflated layout, cast to RelativeLayout in inflate, and the object
   * getRoot returns. It is not the same view as the root field further down, which is a descendant
   * found by ID.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the ID ad_container_save_params. When a field name and its layout ID differ,
   * inflate is the only place that links them, so renaming an ID in the layout means changing the
   * matching constant there.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btn90Cw;

  @NonNull
  public final ImageView btnCutStart;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout ll7;

  @NonNull
  public final LinearLayout ll8;

  @NonNull
  public final LinearLayout ll9;

  @NonNull
  public final LinearLayout ll90Cw;

  @NonNull
  public final LinearLayout llFrame;

  @NonNull
  public final LinearLayout llSpeedLst;

  @NonNull
  public final LinearLayout llSpeedSlow;

  /**
   * radio0 is bound to the ID qual75 and radio1 to quan_one_frame, while radio2 to radio4 use IDs
   * matching their field names.
   */
  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rg2;

  /**
   * Bound to the RadioGroup with ID quan, not an ID named after the field.
   */
  @NonNull
  public final RadioGroup rgFrame;

  /**
   * A descendant of rootView that carries the ID root. The lookup never matches the outer view, so
   * this is always a different object from rootView.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Bound to the ID rv_progress_bar_gif_compress.
   */
  @NonNull
  public final RelativeLayout rlVideoView;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final SeekBar skLoopTimes;

  /**
   * Typed as the project's ThresholdSeekBar rather than the framework SeekBar used by sbSpeed and
   * skLoopTimes. The layout must declare that class, or a subclass, at sk_video.
   */
  @NonNull
  public final ThresholdSeekBar skVideo;

  /**
   * The switch fields are ss1, ss2, ss4, ss6 and ss7, each bound to the ID of the same name; the
   * numbers are not consecutive, so they do not map to list positions.
   */
  @NonNull
  public final Switch ss1;

  @NonNull
  public final Switch ss2;

  @NonNull
  public final Switch ss4;

  @NonNull
  public final Switch ss6;

  @NonNull
  public final Switch ss7;

  /**
   * Bound to tv1_save_params. tvSpeed and tvTime likewise use IDs with the _save_params suffix.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAddText;

  @NonNull
  public final TextView tvClockwise;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvKeepGif;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  /**
   * Bound to the ID tv_title_gif_compress.
   */
  @NonNull
  public final TextView xx;

  /**
   * Stores each view as given without checking it; only inflate guarantees every argument is
   * non-null. Many parameters share a type, so swapping two of them in the call at the end of
   * inflate would still compile but bind the wrong views. The argument order there must match this
   * list exactly.
   */
  public ActivitySaveParamsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView btn90Cw, @NonNull ImageView btnCutStart,
      @NonNull ImageView btnPause, @NonNull ImageView btnPlay, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull LinearLayout ll5, @NonNull LinearLayout ll6, @NonNull LinearLayout ll7,
      @NonNull LinearLayout ll8, @NonNull LinearLayout ll9, @NonNull LinearLayout ll90Cw,
      @NonNull LinearLayout llFrame, @NonNull LinearLayout llSpeedLst,
      @NonNull LinearLayout llSpeedSlow,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3, @NonNull RadioButton radio4,
      @NonNull RecyclerView recyclerView, @NonNull RadioGroup rg2, @NonNull RadioGroup rgFrame,
      @NonNull RelativeLayout root, @NonNull RelativeLayout rlVideoView,
      @NonNull SeekBar sbSpeed, @NonNull SeekBar skLoopTimes,
      @NonNull ThresholdSeekBar skVideo, @NonNull Switch ss1, @NonNull Switch ss2,
      @NonNull Switch ss4, @NonNull Switch ss6, @NonNull Switch ss7, @NonNull TextView tv1,
      @NonNull TextView tvAddText, @NonNull TextView tvClockwise, @NonNull TextView tvCounter,
      @NonNull TextView tvKeepGif, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvSpeed, @NonNull TextView tvTime, @NonNull TextView xx) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btn90Cw = btn90Cw;
    this.btnCutStart = btnCutStart;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.ll8 = ll8;
    this.ll9 = ll9;
    this.ll90Cw = ll90Cw;
    this.llFrame = llFrame;
    this.llSpeedLst = llSpeedLst;
    this.llSpeedSlow = llSpeedSlow;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.recyclerView = recyclerView;
    this.rg2 = rg2;
    this.rgFrame = rgFrame;
    this.root = root;
    this.rlVideoView = rlVideoView;
    this.sbSpeed = sbSpeed;
    this.skLoopTimes = skLoopTimes;
    this.skVideo = skVideo;
    this.ss1 = ss1;
    this.ss2 = ss2;
    this.ss4 = ss4;
    this.ss6 = ss6;
    this.ss7 = ss7;
    this.tv1 = tv1;
    this.tvAddText = tvAddText;
    this.tvClockwise = tvClockwise;
    this.tvCounter = tvCounter;
    this.tvKeepGif = tvKeepGif;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.xx = xx;
  }

  /**
   * Returns the outer layout view, which is what a caller should attach or display, rather than
   * the inner root field.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the outer view's layout_ attributes are not resolved against any container and
   * nothing is attached. The caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static ActivitySaveParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. That way LayoutInflater
    // returns the layout's own outer view rather than the parent, which the RelativeLayout cast at
    // the end relies on. A non-null parent still supplies layout params.
    View rootView = inflater.inflate(R.layout.activity_save_params, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the ID of the view being looked up, so a missing one can be reported.
    int id;
    // Every lookup breaks out of this block at its first null and skips the rest. Because a
    // successful run returns from inside the block, the code after it runs only on failure.
    // Lookups go in field order, so when several views are absent the error names the earliest
    // one. For example, if both ll3 and tv_left are missing, the message names ll3.
    missingId: {
      // getResourceName below turns the failing id back into a name for the error message.
      id = R.id.ad_container_save_params;
      // findChildViewById searches only the descendants of rootView, never rootView itself. Its
      // generic result is cast to the declared variable type, so a view of the wrong class at this
      // ID fails with ClassCastException here, not with the missing-view error.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn90_cw;
      ImageView btn90Cw = ViewBindings.findChildViewById(rootView, id);
      if (btn90Cw == null) {
        break missingId;
      }

      id = R.id.btn_cut_start;
      ImageView btnCutStart = ViewBindings.findChildViewById(rootView, id);
      if (btnCutStart == null) {
        break missingId;
      }

      id = R.id.btn_pause_save_params;
      ImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_play_save_params;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      // An R.id constant that no layout defines fails the build. An ID that exists in some other
      // layout but was removed from this one still compiles and only fails at runtime through this
      // check.
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll7;
      LinearLayout ll7 = ViewBindings.findChildViewById(rootView, id);
      if (ll7 == null) {
        break missingId;
      }

      id = R.id.ll8;
      LinearLayout ll8 = ViewBindings.findChildViewById(rootView, id);
      if (ll8 == null) {
        break missingId;
      }

      id = R.id.ll9;
      LinearLayout ll9 = ViewBindings.findChildViewById(rootView, id);
      if (ll9 == null) {
        break missingId;
      }

      id = R.id.ll90_cw;
      LinearLayout ll90Cw = ViewBindings.findChildViewById(rootView, id);
      if (ll90Cw == null) {
        break missingId;
      }

      id = R.id.ll_frame;
      LinearLayout llFrame = ViewBindings.findChildViewById(rootView, id);
      if (llFrame == null) {
        break missingId;
      }

      id = R.id.ll_speed_lst;
      LinearLayout llSpeedLst = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedLst == null) {
        break missingId;
      }

      id = R.id.ll_speed_slow;
      LinearLayout llSpeedSlow = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedSlow == null) {
        break missingId;
      }

      // radio0 is found by qual75; the next lookup finds radio1 by quan_one_frame.
      id = R.id.qual75;
      RadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.quan_one_frame;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.recycler_view_save_params;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg2;
      RadioGroup rg2 = ViewBindings.findChildViewById(rootView, id);
      if (rg2 == null) {
        break missingId;
      }

      // The RadioGroup exposed as rgFrame is looked up by quan.
      id = R.id.quan;
      RadioGroup rgFrame = ViewBindings.findChildViewById(rootView, id);
      if (rgFrame == null) {
        break missingId;
      }

      // Because the search skips the outer view, this succeeds only if an inner RelativeLayout
      // carries the ID root. Moving that ID onto the outermost element would make inflate throw
      // here.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // rlVideoView is found by the ID rv_progress_bar_gif_compress.
      id = R.id.rv_progress_bar_gif_compress;
      RelativeLayout rlVideoView = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoView == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      SeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.sk_loop_times;
      SeekBar skLoopTimes = ViewBindings.findChildViewById(rootView, id);
      if (skLoopTimes == null) {
        break missingId;
      }

      // The cast to ThresholdSeekBar happens at this assignment, so a plain SeekBar at sk_video
      // fails here with ClassCastException.
      id = R.id.sk_video;
      ThresholdSeekBar skVideo = ViewBindings.findChildViewById(rootView, id);
      if (skVideo == null) {
        break missingId;
      }

      id = R.id.ss1;
      Switch ss1 = ViewBindings.findChildViewById(rootView, id);
      if (ss1 == null) {
        break missingId;
      }

      id = R.id.ss2;
      Switch ss2 = ViewBindings.findChildViewById(rootView, id);
      if (ss2 == null) {
        break missingId;
      }

      id = R.id.ss4;
      Switch ss4 = ViewBindings.findChildViewById(rootView, id);
      if (ss4 == null) {
        break missingId;
      }

      id = R.id.ss6;
      Switch ss6 = ViewBindings.findChildViewById(rootView, id);
      if (ss6 == null) {
        break missingId;
      }

      id = R.id.ss7;
      Switch ss7 = ViewBindings.findChildViewById(rootView, id);
      if (ss7 == null) {
        break missingId;
      }

      // tv1 is found by tv1_save_params, not by an ID named tv1.
      id = R.id.tv1_save_params;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_add_text;
      TextView tvAddText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddText == null) {
        break missingId;
      }

      id = R.id.tv_clockwise;
      TextView tvClockwise = ViewBindings.findChildViewById(rootView, id);
      if (tvClockwise == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_keep_gif;
      TextView tvKeepGif = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepGif == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_speed_save_params;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_time_save_params;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The last lookup; xx is found by tv_title_gif_compress. Reaching the return below means all
      // earlier lookups succeeded.
      id = R.id.tv_title_gif_compress;
      TextView xx = ViewBindings.findChildViewById(rootView, id);
      if (xx == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's outermost element is not a
      // RelativeLayout. Arguments must stay in constructor parameter order.
      return new ActivitySaveParamsBinding((RelativeLayout) rootView, adContainer, btn90Cw,
          btnCutStart, btnPause, btnPlay, ll1, ll2, ll3, ll4, ll5, ll6, ll7, ll8, ll9, ll90Cw,
          llFrame, llSpeedLst, llSpeedSlow, radio0, radio1, radio2, radio3, radio4,
          recyclerView, rg2, rgFrame, root, rlVideoView, sbSpeed, skLoopTimes, skVideo, ss1, ss2,
          ss4, ss6, ss7, tv1, tvAddText, tvClockwise, tvCounter, tvKeepGif, tvLeft, tvRight,
          tvSpeed, tvTime, xx);
    }
    // Reached only after a break; id still holds the constant whose lookup returned null. The name
    // comes back in the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on failure, so callers never receive a partly filled instance. For
    // example, a missing tv_time_save_params produces "Missing required view with ID: " followed
    // by a name ending in id/tv_time_save_params.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
