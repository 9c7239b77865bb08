/*
 * Inflates the activity_video_clip layout and holds its root LinearLayout and fourteen child
 * views. These include a ClipContainer, an EPlayerView, two RelativeLayouts each paired with an
 * ImageView, a RecyclerView and several image and text views. The full inflate method inflates
 * against an optional parent and attaches only when asked. It then resolves the children by id in
 * the same order as the fields and passes them to the constructor. A child that is not found ends
 * the search at once, and its id is named in a NullPointerException.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.daasuu.epf.EPlayerView;
import com.brivaza.gifmaker.views.ClipContainer;

/**
 * A binding for one layout; it keeps no state beyond the final view references set in the
 * constructor.
 */
public final class ActivityVideoClipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClipContainer clipContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested LinearLayout, distinct from rootView, found by its own id.
   */
  @NonNull
  public final LinearLayout layoutPlayer;

  /**
   * Shares the player_view id with ActivityVideoBinding. Lookups are confined to this binding's
   * own root, so the two layouts do not interfere.
   */
  @NonNull
  public final EPlayerView playerView;

  /**
   * A RelativeLayout, separate from ivPlay; both are looked up by their own ids, so layout changes
   * to either need the matching type here.
   */
  @NonNull
  public final RelativeLayout btnPlay;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout btnPause;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final ImageView ivCloseTips;

  /**
   * Another nested LinearLayout, looked up by id like layoutPlayer.
   */
  @NonNull
  public final LinearLayout layoutFragment;

  /**
   * A RecyclerView; the lookup result is assigned to this type, so any other view type under
   * images_group would throw ClassCastException.
   */
  @NonNull
  public final RecyclerView imagesGroup;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTips;

  /**
   * Fifteen parameters in field order; inflate passes them in the same order, so reordering fields
   * means updating both the constructor and the call.
   */
  public ActivityVideoClipBinding(@NonNull LinearLayout rootView,
      @NonNull ClipContainer clipContainer, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutPlayer, @NonNull EPlayerView playerView,
      @NonNull RelativeLayout btnPlay, @NonNull ImageView ivPlay,
      @NonNull RelativeLayout btnPause, @NonNull ImageView ivPause, @NonNull ImageView ivTips,
      @NonNull ImageView ivCloseTips, @NonNull LinearLayout layoutFragment,
      @NonNull RecyclerView imagesGroup, @NonNull TextView tvDuration, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clipContainer = clipContainer;
    this.ivBack = ivBack;
    this.layoutPlayer = layoutPlayer;
    this.playerView = playerView;
    this.btnPlay = btnPlay;
    this.ivPlay = ivPlay;
    this.btnPause = btnPause;
    this.ivPause = ivPause;
    this.ivTips = ivTips;
    this.ivCloseTips = ivCloseTips;
    this.layoutFragment = layoutFragment;
    this.imagesGroup = imagesGroup;
    this.tvDuration = tvDuration;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoClipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_video_clip, parent, false);
    // The flag with a null parent makes addView throw. The add comes before the lookups, so a
    // missing child still leaves root in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // Fourteen guarded lookups. For example, if iv_pause and iv_tips are both missing, the search
    // stops at iv_pause after finding the seven views before it.
    missingId: {
      id = R.id.clip_container;
      ClipContainer clipContainer = ViewBindings.findChildViewById(root, id);
      if (clipContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_player;
      LinearLayout layoutPlayer = ViewBindings.findChildViewById(root, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.player_view;
      EPlayerView playerView = ViewBindings.findChildViewById(root, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.btn_play;
      RelativeLayout btnPlay = ViewBindings.findChildViewById(root, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(root, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      RelativeLayout btnPause = ViewBindings.findChildViewById(root, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(root, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(root, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.iv_close_tips;
      ImageView ivCloseTips = ViewBindings.findChildViewById(root, id);
      if (ivCloseTips == null) {
        break missingId;
      }

      id = R.id.layout_fragment;
      LinearLayout layoutFragment = ViewBindings.findChildViewById(root, id);
      if (layoutFragment == null) {
        break missingId;
      }

      id = R.id.images_group;
      RecyclerView imagesGroup = ViewBindings.findChildViewById(root, id);
      if (imagesGroup == null) {
        break missingId;
      }

      // Uses tv_duration; ActivityVideoBinding uses tv_duration_video, so a layout change must
      // keep each id in its own layout.
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(root, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(root, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root cast needs a LinearLayout at the
      // layout's top.
      return new ActivityVideoClipBinding((LinearLayout) root, clipContainer, ivBack,
          layoutPlayer, playerView, btnPlay, ivPlay, btnPause, ivPause, ivTips, ivCloseTips,
          layoutFragment, imagesGroup, tvDuration, tvTips);
    }
    // Gives the missing child's package:id/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
