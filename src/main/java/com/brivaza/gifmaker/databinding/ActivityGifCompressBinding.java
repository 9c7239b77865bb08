/*
 * Binds the views of the activity_gif_compress layout to typed final fields, so callers can reach
 * them without looking each one up. A caller gets an instance through one of the two inflate
 * methods. These inflate the layout, optionally add it to a parent, look up each required child by
 * id in a fixed order and pass them all to the constructor. After that the instance holds only
 * those references, and getRoot hands back the inflated root for display.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

/**
 * Each bound view is assigned once by the constructor and never replaced, so an instance stays
 * tied to the view tree it was built from.
 */
public final class ActivityGifCompressBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is kept apart from rootLayout, which is a
   * child resolved by its own id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView autoAudioSpeed;

  @NonNull
  public final ImageView autoVideoSpeed;

  @NonNull
  public final LinearLayout bSizeLayout;

  @NonNull
  public final LinearLayout bSpeedLayout;

  @NonNull
  public final LinearLayout linear8;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llResolution;

  @NonNull
  public final LinearLayout llSize;

  /**
   * Backed by the id ll_speed_gif_compress, not by an id matching the field name; rvProgressBar,
   * tvProgress and tvTitle below follow the same pattern with their own suffixed ids.
   */
  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout resolutionLayout;

  @NonNull
  public final RadioButton rb240P;

  @NonNull
  public final RadioButton rb480P;

  @NonNull
  public final RadioButton rb720P;

  @NonNull
  public final RadioGroup rgResolution;

  @NonNull
  public final LinearLayout rlMenu;

  /**
   * A RelativeLayout found by the id rootLayout among the inflated views; it is not the same
   * reference as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rvProgressBar;

  @NonNull
  public final SeekBar sbCompress;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final Switch switchAudioSpeed;

  @NonNull
  public final Switch switchAuto;

  @NonNull
  public final Switch switchKeepAudios;

  @NonNull
  public final TextView tvAudioSpeed;

  @NonNull
  public final TextView tvCompressTitle;

  @NonNull
  public final TextView tvParameter;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvSpeedTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views without checking them, so a direct caller must pass non-null views in this
   * parameter order, matching what inflate would find.
   */
  public ActivityGifCompressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView autoAudioSpeed, @NonNull ImageView autoVideoSpeed,
      @NonNull LinearLayout bSizeLayout, @NonNull LinearLayout bSpeedLayout,
      @NonNull LinearLayout linear8, @NonNull LinearLayout llAudio,
      @NonNull LinearLayout llResolution, @NonNull LinearLayout llSize,
      @NonNull LinearLayout llSpeed, @NonNull LinearLayout resolutionLayout,
      @NonNull RadioButton rb240P, @NonNull RadioButton rb480P, @NonNull RadioButton rb720P,
      @NonNull RadioGroup rgResolution, @NonNull LinearLayout rlMenu,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rvProgressBar,
      @NonNull SeekBar sbCompress, @NonNull SeekBar sbSpeed, @NonNull Switch switchAudioSpeed,
      @NonNull Switch switchAuto, @NonNull Switch switchKeepAudios, @NonNull TextView tvAudioSpeed,
      @NonNull TextView tvCompressTitle, @NonNull TextView tvParameter, @NonNull TextView tvProgress,
      @NonNull TextView tvResolution, @NonNull TextView tvSpeedTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.autoAudioSpeed = autoAudioSpeed;
    this.autoVideoSpeed = autoVideoSpeed;
    this.bSizeLayout = bSizeLayout;
    this.bSpeedLayout = bSpeedLayout;
    this.linear8 = linear8;
    this.llAudio = llAudio;
    this.llResolution = llResolution;
    this.llSize = llSize;
    this.llSpeed = llSpeed;
    this.resolutionLayout = resolutionLayout;
    this.rb240P = rb240P;
    this.rb480P = rb480P;
    this.rb720P = rb720P;
    this.rgResolution = rgResolution;
    this.rlMenu = rlMenu;
    this.rootLayout = rootLayout;
    this.rvProgressBar = rvProgressBar;
    this.sbCompress = sbCompress;
    this.sbSpeed = sbSpeed;
    this.switchAudioSpeed = switchAudioSpeed;
    this.switchAuto = switchAuto;
    this.switchKeepAudios = switchKeepAudios;
    this.tvAudioSpeed = tvAudioSpeed;
    this.tvCompressTitle = tvCompressTitle;
    this.tvParameter = tvParameter;
    this.tvProgress = tvProgress;
    this.tvResolution = tvResolution;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGifCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and resolves every required child; parent may be null only while
   * attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityGifCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent; parent still supplies layout params for that root, and attaching is done on the next
    // lines.
    View rootView = inflater.inflate(R.layout.activity_gif_compress, parent, false);
    if (attachToParent) {
      // The root is added as the parent's last child before any lookup runs, so if a child turns
      // out to be missing the root is already attached when the exception is thrown.
      parent.addView(rootView);
    }
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each step writes id before its lookup, so when a lookup returns null and breaks out, id
    // still holds that view's identifier for the message built after the block. Lookups run in
    // constructor order, so if both sbCompress and sbSpeed are absent only sbCompress is reported.
    missingId: {
      id = R.id.autoAudioSpeed;
      // findChildViewById yields null when no view under rootView carries the id; the result is
      // assigned to the declared type, so a view of another class under this id fails with
      // ClassCastException.
      ImageView autoAudioSpeed = ViewBindings.findChildViewById(rootView, id);
      if (autoAudioSpeed == null) {
        break missingId;
      }

      id = R.id.autoVideoSpeed;
      ImageView autoVideoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (autoVideoSpeed == null) {
        break missingId;
      }

      id = R.id.bSizeLayout;
      LinearLayout bSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bSizeLayout == null) {
        break missingId;
      }

      id = R.id.bSpeedLayout;
      LinearLayout bSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (bSpeedLayout == null) {
        break missingId;
      }

      id = R.id.linear8;
      LinearLayout linear8 = ViewBindings.findChildViewById(rootView, id);
      if (linear8 == null) {
        break missingId;
      }

      id = R.id.llAudio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.llResolution;
      LinearLayout llResolution = ViewBindings.findChildViewById(rootView, id);
      if (llResolution == null) {
        break missingId;
      }

      id = R.id.llSize;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      // The field llSpeed reads the id ll_speed_gif_compress; if that id is renamed in the layout,
      // this lookup has to change while the field name can stay.
      id = R.id.ll_speed_gif_compress;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.resolutionLayout;
      LinearLayout resolutionLayout = ViewBindings.findChildViewById(rootView, id);
      if (resolutionLayout == null) {
        break missingId;
      }

      id = R.id.rb240P;
      RadioButton rb240P = ViewBindings.findChildViewById(rootView, id);
      if (rb240P == null) {
        break missingId;
      }

      id = R.id.rb480P;
      RadioButton rb480P = ViewBindings.findChildViewById(rootView, id);
      if (rb480P == null) {
        break missingId;
      }

      id = R.id.rb720P;
      RadioButton rb720P = ViewBindings.findChildViewById(rootView, id);
      if (rb720P == null) {
        break missingId;
      }

      id = R.id.rgResolution;
      RadioGroup rgResolution = ViewBindings.findChildViewById(rootView, id);
      if (rgResolution == null) {
        break missingId;
      }

      id = R.id.rlMenu;
      LinearLayout rlMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu == null) {
        break missingId;
      }

      // rootLayout is resolved by id like every other child and stored apart from rootView, which
      // is the inflated root itself.
      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // rvProgressBar is backed by rv_progress_bar_gif_compress, and tvProgress and tvTitle
      // further down by ids with the same suffix.
      id = R.id.rv_progress_bar_gif_compress;
      RelativeLayout rvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rvProgressBar == null) {
        break missingId;
      }

      id = R.id.sbCompress;
      SeekBar sbCompress = ViewBindings.findChildViewById(rootView, id);
      if (sbCompress == null) {
        break missingId;
      }

      id = R.id.sbSpeed;
      SeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.switchAudioSpeed;
      Switch switchAudioSpeed = ViewBindings.findChildViewById(rootView, id);
      if (switchAudioSpeed == null) {
        break missingId;
      }

      id = R.id.switchAuto;
      Switch switchAuto = ViewBindings.findChildViewById(rootView, id);
      if (switchAuto == null) {
        break missingId;
      }

      id = R.id.switchKeepAudios;
      Switch switchKeepAudios = ViewBindings.findChildViewById(rootView, id);
      if (switchKeepAudios == null) {
        break missingId;
      }

      id = R.id.tvAudioSpeed;
      TextView tvAudioSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSpeed == null) {
        break missingId;
      }

      id = R.id.tvCompressTitle;
      TextView tvCompressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompressTitle == null) {
        break missingId;
      }

      id = R.id.tvParameter;
      TextView tvParameter = ViewBindings.findChildViewById(rootView, id);
      if (tvParameter == null) {
        break missingId;
      }

      id = R.id.tv_progress_gif_compress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvResolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tvSpeedTitle;
      TextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_gif_compress;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the cast requires the layout's root element
      // to be a RelativeLayout, otherwise it throws ClassCastException.
      return new ActivityGifCompressBinding((RelativeLayout) rootView, autoAudioSpeed,
          autoVideoSpeed, bSizeLayout, bSpeedLayout, linear8, llAudio, llResolution, llSize, llSpeed,
          resolutionLayout, rb240P, rb480P, rb720P, rgResolution, rlMenu, rootLayout, rvProgressBar,
          sbCompress, sbSpeed, switchAudioSpeed, switchAuto, switchKeepAudios, tvAudioSpeed,
          tvCompressTitle, tvParameter, tvProgress, tvResolution, tvSpeedTitle, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so a missing sbSpeed is reported
    // with a name ending in id/sbSpeed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
