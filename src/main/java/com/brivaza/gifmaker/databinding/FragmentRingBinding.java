/*
 * Inflates the ring layout and binds fourteen required children under a LinearLayout root, among
 * them an EditText, a TagFlowLayout from an imported library, image and layout controls and three
 * TextViews. The three-argument inflate looks each child up in a fixed order and stops at the
 * first one missing, reporting its resource name in a NullPointerException, so no partly bound
 * holder is returned. On success every field is final and non-null.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentRingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final TagFlowLayout flKey;

  @NonNull
  public final FrameLayout flPlaying;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final AppCompatImageView ivRestart;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llFavClickBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlInputClickBtn;

  @NonNull
  public final RelativeLayout rlOnlineSearchClickBtn;

  @NonNull
  public final TextView tvKeyExamples;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSongname;

  /**
   * Parameters are positional and follow the field order; inflate passes them in the same
   * sequence, so a reorder must be made in both places, or views of a shared type (ivNext and
   * ivPre, or tvName and tvSongname) would land in each other's fields without a compile error.
   */
  public FragmentRingBinding(@NonNull LinearLayout rootView, @NonNull EditText etKeyword,
      @NonNull TagFlowLayout flKey, @NonNull FrameLayout flPlaying, @NonNull ImageView ivNext,
      @NonNull ImageView ivPre, @NonNull AppCompatImageView ivRestart,
      @NonNull LinearLayout llAlbum, @NonNull LinearLayout llFavClickBtn,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlInputClickBtn,
      @NonNull RelativeLayout rlOnlineSearchClickBtn, @NonNull TextView tvKeyExamples,
      @NonNull TextView tvName, @NonNull TextView tvSongname) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.flKey = flKey;
    this.flPlaying = flPlaying;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ivRestart = ivRestart;
    this.llAlbum = llAlbum;
    this.llFavClickBtn = llFavClickBtn;
    this.recyclerView = recyclerView;
    this.rlInputClickBtn = rlInputClickBtn;
    this.rlOnlineSearchClickBtn = rlOnlineSearchClickBtn;
    this.tvKeyExamples = tvKeyExamples;
    this.tvName = tvName;
    this.tvSongname = tvSongname;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the layout's own root, which the LinearLayout cast below
    // needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_ring, parent, false);
    // Needs a non-null parent whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with the id of the first required child view that is missing.
    missingId: {
      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(root, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.fl_key;
      // The generic lookup returns its result unchecked, so the element with this id must be a
      // TagFlowLayout or subclass; any other class fails with ClassCastException at this
      // assignment.
      TagFlowLayout flKey = ViewBindings.findChildViewById(root, id);
      if (flKey == null) {
        break missingId;
      }

      id = R.id.fl_playing;
      FrameLayout flPlaying = ViewBindings.findChildViewById(root, id);
      if (flPlaying == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(root, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(root, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.iv_restart;
      // Declared as AppCompatImageView while ivNext and ivPre are plain ImageView, so the element
      // for this id must inflate as an AppCompatImageView or subclass for the same reason.
      AppCompatImageView ivRestart = ViewBindings.findChildViewById(root, id);
      if (ivRestart == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(root, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_fav_click_btn;
      LinearLayout llFavClickBtn = ViewBindings.findChildViewById(root, id);
      if (llFavClickBtn == null) {
        break missingId;
      }

      // Field names do not always match ids: recycler_view_ring fills recyclerView and
      // tv_name_ring fills tvName, so trace a view to the layout by its id, not its field.
      id = R.id.recycler_view_ring;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_input_click_btn;
      RelativeLayout rlInputClickBtn = ViewBindings.findChildViewById(root, id);
      if (rlInputClickBtn == null) {
        break missingId;
      }

      id = R.id.rl_online_search_click_btn;
      RelativeLayout rlOnlineSearchClickBtn = ViewBindings.findChildViewById(root, id);
      if (rlOnlineSearchClickBtn == null) {
        break missingId;
      }

      id = R.id.tv_key_examples;
      TextView tvKeyExamples = ViewBindings.findChildViewById(root, id);
      if (tvKeyExamples == null) {
        break missingId;
      }

      id = R.id.tv_name_ring;
      TextView tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_songname;
      TextView tvSongname = ViewBindings.findChildViewById(root, id);
      if (tvSongname == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentRingBinding((LinearLayout) root, etKeyword, flKey, flPlaying, ivNext,
          ivPre, ivRestart, llAlbum, llFavClickBtn, recyclerView, rlInputClickBtn,
          rlOnlineSearchClickBtn, tvKeyExamples, tvName, tvSongname);
    }
    // id still holds the lookup that broke out: if et_keyword is present but fl_key is absent, the
    // message names fl_key and no later ids are looked up.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
