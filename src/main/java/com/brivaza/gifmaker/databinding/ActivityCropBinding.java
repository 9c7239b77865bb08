/*
 * Inflates the activity_crop layout and binds its root RelativeLayout and five named descendants,
 * including a CropImageView, into final fields. The three-argument inflate does all the work: it
 * inflates, attaches on request, resolves each id in order and throws naming the first absent id.
 * The one-argument form is the detached case of that factory.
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
import com.brivaza.gifmaker.views.CropImageView;

public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * The cast in the factory requires the view with id crop_image_view to be declared in the layout
   * as CropImageView or a subclass of it.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView emotionRecycle;

  @NonNull
  public final TextView startCut;

  public ActivityCropBinding(@NonNull RelativeLayout root, @NonNull CropImageView cropImageView,
      @NonNull FrameLayout adLayout, @NonNull ImageView backBtn,
      @NonNull RecyclerView emotionRecycle, @NonNull TextView startCut) {
    this.root = root;
    this.cropImageView = cropImageView;
    this.adLayout = adLayout;
    this.backBtn = backBtn;
    this.emotionRecycle = emotionRecycle;
    this.startCut = startCut;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams because attachToRoot is false.
    // Attaching happens only through the addView call below, which needs a non-null parent.
    View rootView = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // Each lookup records its id before searching, so a break leaves id pointing at the missing
      // view. Example: without back_btn_crop, both earlier views resolve and the exception names
      // back_btn_crop.
      id = R.id.crop_image_view;
      CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.back_btn_crop;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.emotion_recycle;
      RecyclerView emotionRecycle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (emotionRecycle == null) {
        break missingId;
      }

      id = R.id.start_cut;
      TextView startCut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startCut == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root is cast only here, after the children
      // have been checked.
      return new ActivityCropBinding((RelativeLayout) rootView, cropImageView, adLayout, backBtn,
          emotionRecycle, startCut);
    }
    // The numeric id is turned into a package:id/entry name. With attachToParent true, the root is
    // already inside parent when this throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
