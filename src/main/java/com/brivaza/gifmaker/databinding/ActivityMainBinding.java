/*
 * Inflates the activity_main layout and binds its RelativeLayout root plus eighteen child views to
 * final fields. The views mix platform widgets, two RecyclerViews, a GPUImageView, an EPlayerView
 * and view classes from the app's handpaint, sticker, timeline and views packages. inflate builds
 * the tree, optionally attaches it to a parent, then resolves each id in a fixed order. The first
 * id it cannot find ends the search and is reported through a NullPointerException that carries
 * its resource name. Only when all eighteen are present is the constructor called, so a returned
 * binding has every field set.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.epf.EPlayerView;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.handpaint.EraserView;
import com.brivaza.gifmaker.sticker.StickerView;
import com.brivaza.gifmaker.timeline.view.AxisHorizontalScrollView;
import com.brivaza.gifmaker.timeline.view.ElvaraView;
import com.brivaza.gifmaker.views.CropMaskView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Holds references only; it configures no listener, adapter or player on any of the views it
 * exposes.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout at the layout root, because inflate casts the inflated view to that
   * type before constructing the binding.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AxisHorizontalScrollView axisScroll;

  @NonNull
  public final ElvaraView elvaraView;

  @NonNull
  public final FrameLayout cropImgView;

  @NonNull
  public final FrameLayout cropVideoView;

  /**
   * Typed as GPUImageView from the GPUImage library; the binding only stores the reference and
   * does no setup on it.
   */
  @NonNull
  public final GPUImageView ffmpegVideoView;

  @NonNull
  public final EraserView graffitiView;

  @NonNull
  public final ImageView ivAddTextCancel;

  @NonNull
  public final ImageView ivAddTextConfirm;

  @NonNull
  public final ImageView ivEditingCancel;

  @NonNull
  public final ImageView ivEditingSure;

  @NonNull
  public final CropMaskView maskView;

  @NonNull
  public final RecyclerView pinWheelRecyclerView;

  @NonNull
  public final RecyclerView recyclerFrame;

  @NonNull
  public final RelativeLayout rlBottomMultifunction;

  @NonNull
  public final RelativeLayout rlCropOption;

  @NonNull
  public final RelativeLayout rlEditingBar;

  @NonNull
  public final StickerView stickerView;

  /**
   * Typed as EPlayerView from the com.daasuu.epf package; the binding only stores the reference
   * and does no setup on it.
   */
  @NonNull
  public final EPlayerView videoView;

  public ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AxisHorizontalScrollView axisScroll, @NonNull ElvaraView elvaraView,
      @NonNull FrameLayout cropImgView, @NonNull FrameLayout cropVideoView,
      @NonNull GPUImageView ffmpegVideoView, @NonNull EraserView graffitiView,
      @NonNull ImageView ivAddTextCancel, @NonNull ImageView ivAddTextConfirm,
      @NonNull ImageView ivEditingCancel, @NonNull ImageView ivEditingSure,
      @NonNull CropMaskView maskView, @NonNull RecyclerView pinWheelRecyclerView,
      @NonNull RecyclerView recyclerFrame, @NonNull RelativeLayout rlBottomMultifunction,
      @NonNull RelativeLayout rlCropOption, @NonNull RelativeLayout rlEditingBar,
      @NonNull StickerView stickerView, @NonNull EPlayerView videoView) {
    this.rootView = rootView;
    this.axisScroll = axisScroll;
    this.elvaraView = elvaraView;
    this.cropImgView = cropImgView;
    this.cropVideoView = cropVideoView;
    this.ffmpegVideoView = ffmpegVideoView;
    this.graffitiView = graffitiView;
    this.ivAddTextCancel = ivAddTextCancel;
    this.ivAddTextConfirm = ivAddTextConfirm;
    this.ivEditingCancel = ivEditingCancel;
    this.ivEditingSure = ivEditingSure;
    this.maskView = maskView;
    this.pinWheelRecyclerView = pinWheelRecyclerView;
    this.recyclerFrame = recyclerFrame;
    this.rlBottomMultifunction = rlBottomMultifunction;
    this.rlCropOption = rlCropOption;
    this.rlEditingBar = rlEditingBar;
    this.stickerView = stickerView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the returned root is detached and its
   * layout attributes take effect only when the caller adds it to a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing the parent while keeping attachToRoot false lets the inflater derive layout params
    // from the parent's type, and the attach step is then done by hand just below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToRoot requires a non-null parent, since addView is called on it directly.
    // Attaching happens before any lookup, so a later missing id leaves the root inside the parent
    // while inflate throws.
    if (attachToRoot) {
      parent.addView(root);
    }
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups follow field order. If axisScroll, elvara_view and cropImgView resolve but
      // cropVideoView does not, the block exits with id equal to R.id.cropVideoView and the
      // remaining fourteen ids are never looked up.
      id = R.id.axisScroll;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; if
      // the layout puts a different view class under this id, the cast throws ClassCastException
      // instead of reaching the missing-view path.
      AxisHorizontalScrollView axisScroll = ViewBindings.findChildViewById(root, id);
      if (axisScroll == null) {
        break missingId;
      }

      id = R.id.elvara_view;
      ElvaraView elvaraView = ViewBindings.findChildViewById(root, id);
      if (elvaraView == null) {
        break missingId;
      }

      id = R.id.cropImgView;
      FrameLayout cropImgView = ViewBindings.findChildViewById(root, id);
      if (cropImgView == null) {
        break missingId;
      }

      id = R.id.cropVideoView;
      FrameLayout cropVideoView = ViewBindings.findChildViewById(root, id);
      if (cropVideoView == null) {
        break missingId;
      }

      id = R.id.ffmpegVideoView;
      GPUImageView ffmpegVideoView = ViewBindings.findChildViewById(root, id);
      if (ffmpegVideoView == null) {
        break missingId;
      }

      id = R.id.graffiti_view;
      EraserView graffitiView = ViewBindings.findChildViewById(root, id);
      if (graffitiView == null) {
        break missingId;
      }

      id = R.id.iv_addText_cancel;
      ImageView ivAddTextCancel = ViewBindings.findChildViewById(root, id);
      if (ivAddTextCancel == null) {
        break missingId;
      }

      id = R.id.iv_addText_confirm;
      ImageView ivAddTextConfirm = ViewBindings.findChildViewById(root, id);
      if (ivAddTextConfirm == null) {
        break missingId;
      }

      id = R.id.iv_editing_cancel;
      ImageView ivEditingCancel = ViewBindings.findChildViewById(root, id);
      if (ivEditingCancel == null) {
        break missingId;
      }

      id = R.id.iv_editing_sure;
      ImageView ivEditingSure = ViewBindings.findChildViewById(root, id);
      if (ivEditingSure == null) {
        break missingId;
      }

      id = R.id.mask_view;
      CropMaskView maskView = ViewBindings.findChildViewById(root, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.pinwheel_recyclerView;
      RecyclerView pinWheelRecyclerView = ViewBindings.findChildViewById(root, id);
      if (pinWheelRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_frame;
      RecyclerView recyclerFrame = ViewBindings.findChildViewById(root, id);
      if (recyclerFrame == null) {
        break missingId;
      }

      id = R.id.rl_bottom_multifunction;
      RelativeLayout rlBottomMultifunction = ViewBindings.findChildViewById(root, id);
      if (rlBottomMultifunction == null) {
        break missingId;
      }

      id = R.id.rl_crop_option;
      RelativeLayout rlCropOption = ViewBindings.findChildViewById(root, id);
      if (rlCropOption == null) {
        break missingId;
      }

      // The layout id is rl_edtingBar while the field is rlEditingBar; the lookup follows the
      // layout id, so any change to that id must be mirrored here.
      id = R.id.rl_edtingBar;
      RelativeLayout rlEditingBar = ViewBindings.findChildViewById(root, id);
      if (rlEditingBar == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(root, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.video_view;
      EPlayerView videoView = ViewBindings.findChildViewById(root, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded, so none of these arguments is null.
      return new ActivityMainBinding((RelativeLayout) root, axisScroll, elvaraView,
          cropImgView, cropVideoView, ffmpegVideoView, graffitiView, ivAddTextCancel,
          ivAddTextConfirm, ivEditingCancel, ivEditingSure, maskView, pinWheelRecyclerView,
          recyclerFrame, rlBottomMultifunction, rlCropOption, rlEditingBar, stickerView, videoView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the layout entry, such as one ending in id/cropVideoView, instead of a raw
    // integer.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
