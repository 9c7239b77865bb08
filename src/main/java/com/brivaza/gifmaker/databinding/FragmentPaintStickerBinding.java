/*
 * Binds the fragment_paint_sticker layout to typed fields: a LinearLayout root, two
 * CircleColorViews, a HandPaintView, four ImageViews, four LinearLayouts, two RecyclerViews, four
 * RelativeLayouts, two RangeSeekBars and a TabLayout. inflate builds the tree, attaches it to a
 * parent when asked, then looks the twenty views up in a fixed order. The first absent view ends
 * the call with a NullPointerException naming its id. Otherwise all twenty go to the constructor
 * in the order of its parameters.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.jaygoo.widget.RangeSeekBar;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.handpaint.HandPaintView;
import com.valdano.library.views.CircleColorView;

/**
 * Holds references only; any state of these views stays in the views themselves, and the binding
 * adds none.
 */
public final class FragmentPaintStickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleColorView bgCcview;

  @NonNull
  public final CircleColorView cropCcview;

  /**
   * The lookup casts to HandPaintView, so a view of a different class under the handpaintview id
   * throws ClassCastException.
   */
  @NonNull
  public final HandPaintView handpaintview;

  @NonNull
  public final ImageView paintCropBtn;

  @NonNull
  public final ImageView paintHideBtn;

  @NonNull
  public final ImageView paintShowBtn;

  @NonNull
  public final ImageView paintStickerColseBtn;

  @NonNull
  public final LinearLayout paintStickerLayout1;

  @NonNull
  public final LinearLayout paintStickerLayout2;

  @NonNull
  public final LinearLayout paintStickerLayout3;

  @NonNull
  public final LinearLayout paintStickerSendLayout;

  @NonNull
  public final RecyclerView paintStickerShapeRv;

  @NonNull
  public final RecyclerView paintStickerSizeRv;

  @NonNull
  public final RelativeLayout paintStickerTitleLayout;

  @NonNull
  public final RelativeLayout paintStickerTypeLayout;

  @NonNull
  public final RelativeLayout rlCorp;

  @NonNull
  public final RelativeLayout rlHand;

  /**
   * The binding only keeps references to both RangeSeekBars and sets no range or listener on them.
   */
  @NonNull
  public final RangeSeekBar seekbarCorp;

  @NonNull
  public final RangeSeekBar seekbarHand;

  @NonNull
  public final TabLayout paintStickerType;

  /**
   * Takes twenty-one views, root first, in field declaration order; several share a type, so
   * misordered arguments would compile but bind the wrong views.
   */
  public FragmentPaintStickerBinding(@NonNull LinearLayout rootView,
      @NonNull CircleColorView bgCcview, @NonNull CircleColorView cropCcview,
      @NonNull HandPaintView handpaintview, @NonNull ImageView paintCropBtn,
      @NonNull ImageView paintHideBtn, @NonNull ImageView paintShowBtn,
      @NonNull ImageView paintStickerColseBtn, @NonNull LinearLayout paintStickerLayout1,
      @NonNull LinearLayout paintStickerLayout2, @NonNull LinearLayout paintStickerLayout3,
      @NonNull LinearLayout paintStickerSendLayout, @NonNull RecyclerView paintStickerShapeRv,
      @NonNull RecyclerView paintStickerSizeRv, @NonNull RelativeLayout paintStickerTitleLayout,
      @NonNull RelativeLayout paintStickerTypeLayout, @NonNull RelativeLayout rlCorp,
      @NonNull RelativeLayout rlHand, @NonNull RangeSeekBar seekbarCorp,
      @NonNull RangeSeekBar seekbarHand, @NonNull TabLayout paintStickerType) {
    this.rootView = rootView;
    this.bgCcview = bgCcview;
    this.cropCcview = cropCcview;
    this.handpaintview = handpaintview;
    this.paintCropBtn = paintCropBtn;
    this.paintHideBtn = paintHideBtn;
    this.paintShowBtn = paintShowBtn;
    this.paintStickerColseBtn = paintStickerColseBtn;
    this.paintStickerLayout1 = paintStickerLayout1;
    this.paintStickerLayout2 = paintStickerLayout2;
    this.paintStickerLayout3 = paintStickerLayout3;
    this.paintStickerSendLayout = paintStickerSendLayout;
    this.paintStickerShapeRv = paintStickerShapeRv;
    this.paintStickerSizeRv = paintStickerSizeRv;
    this.paintStickerTitleLayout = paintStickerTitleLayout;
    this.paintStickerTypeLayout = paintStickerTypeLayout;
    this.rlCorp = rlCorp;
    this.rlHand = rlHand;
    this.seekbarCorp = seekbarCorp;
    this.seekbarHand = seekbarHand;
    this.paintStickerType = paintStickerType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaintStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not applied as layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaintStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the LinearLayout root rather than parent, which
    // the cast at the end relies on.
    View rootView = inflater.inflate(R.layout.fragment_paint_sticker, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException, before any
      // lookup.
      parent.addView(rootView);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block ends in a return, so only a break leads to the throw below.
    missingId: {
      // The id is assigned before each lookup so that, after a break, it names the failed view,
      // for instance R.id.bg_ccview when bgCcview is absent.
      id = R.id.bg_ccview;
      CircleColorView bgCcview = ViewBindings.findChildViewById(rootView, id);
      if (bgCcview == null) {
        break missingId;
      }

      id = R.id.crop_ccview;
      CircleColorView cropCcview = ViewBindings.findChildViewById(rootView, id);
      if (cropCcview == null) {
        break missingId;
      }

      id = R.id.handpaintview;
      HandPaintView handpaintview = ViewBindings.findChildViewById(rootView, id);
      if (handpaintview == null) {
        break missingId;
      }

      id = R.id.paint_crop_btn;
      ImageView paintCropBtn = ViewBindings.findChildViewById(rootView, id);
      if (paintCropBtn == null) {
        break missingId;
      }

      id = R.id.paint_hide_btn;
      ImageView paintHideBtn = ViewBindings.findChildViewById(rootView, id);
      if (paintHideBtn == null) {
        break missingId;
      }

      id = R.id.paint_show_btn;
      ImageView paintShowBtn = ViewBindings.findChildViewById(rootView, id);
      if (paintShowBtn == null) {
        break missingId;
      }

      id = R.id.paint_sticker_colse_btn;
      ImageView paintStickerColseBtn = ViewBindings.findChildViewById(rootView, id);
      if (paintStickerColseBtn == null) {
        break missingId;
      }

      id = R.id.paint_sticker_layout1;
      LinearLayout paintStickerLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (paintStickerLayout1 == null) {
        break missingId;
      }

      id = R.id.paint_sticker_layout2;
      LinearLayout paintStickerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (paintStickerLayout2 == null) {
        break missingId;
      }

      id = R.id.paint_sticker_layout3;
      LinearLayout paintStickerLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (paintStickerLayout3 == null) {
        break missingId;
      }

      id = R.id.paint_sticker_send_layout;
      LinearLayout paintStickerSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintStickerSendLayout == null) {
        break missingId;
      }

      id = R.id.paint_sticker_shape_rv;
      RecyclerView paintStickerShapeRv = ViewBindings.findChildViewById(rootView, id);
      if (paintStickerShapeRv == null) {
        break missingId;
      }

      id = R.id.paint_sticker_size_rv;
      RecyclerView paintStickerSizeRv = ViewBindings.findChildViewById(rootView, id);
      if (paintStickerSizeRv == null) {
        break missingId;
      }

      id = R.id.paint_sticker_title_layout;
      RelativeLayout paintStickerTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintStickerTitleLayout == null) {
        break missingId;
      }

      id = R.id.paint_sticker_type_layout;
      RelativeLayout paintStickerTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintStickerTypeLayout == null) {
        break missingId;
      }

      id = R.id.rl_corp;
      RelativeLayout rlCorp = ViewBindings.findChildViewById(rootView, id);
      if (rlCorp == null) {
        break missingId;
      }

      id = R.id.rl_hand;
      RelativeLayout rlHand = ViewBindings.findChildViewById(rootView, id);
      if (rlHand == null) {
        break missingId;
      }

      id = R.id.seekbar_corp;
      RangeSeekBar seekbarCorp = ViewBindings.findChildViewById(rootView, id);
      if (seekbarCorp == null) {
        break missingId;
      }

      id = R.id.seekbar_hand;
      RangeSeekBar seekbarHand = ViewBindings.findChildViewById(rootView, id);
      if (seekbarHand == null) {
        break missingId;
      }

      // Looked up under text_sticker_type rather than a paint_sticker id; the result is stored in
      // the paintStickerType field, so the layout must give its TabLayout this id.
      id = R.id.text_sticker_type;
      TabLayout textStickerType = ViewBindings.findChildViewById(rootView, id);
      if (textStickerType == null) {
        break missingId;
      }

      // Reached with all twenty views non-null; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentPaintStickerBinding((LinearLayout) rootView, bgCcview, cropCcview,
          handpaintview, paintCropBtn, paintHideBtn, paintShowBtn, paintStickerColseBtn,
          paintStickerLayout1, paintStickerLayout2, paintStickerLayout3, paintStickerSendLayout,
          paintStickerShapeRv, paintStickerSizeRv, paintStickerTitleLayout, paintStickerTypeLayout,
          rlCorp, rlHand, seekbarCorp, seekbarHand, textStickerType);
    }
    // getResourceName returns the package:type/entry form, so the message ends in, e.g.,
    // id/seekbar_hand when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
