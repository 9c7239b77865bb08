/*
 * Binds dialog_gif_transform, a LinearLayout containing a FrameLayout container, a ProgressView
 * and a TextView for progress text. inflate looks the three up by id in that order. It returns a
 * binding holding them with the root, or throws a NullPointerException naming the first id that is
 * missing.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.views.ProgressView;

public final class DialogGifTransformBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final TextView progressText;

  public DialogGifTransformBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ProgressView progress,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.container = container;
    this.progress = progress;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGifTransformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGifTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; with attachToParent true it is added to parent before the
    // lookups run.
    View root = inflater.inflate(R.layout.dialog_gif_transform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(root, id);
      if (container == null) {
        break missingId;
      }

      // The progress field is found by the id transform_progress, unlike the plain progress id
      // that dialog_gif_process uses.
      id = R.id.transform_progress;
      ProgressView progress = ViewBindings.findChildViewById(root, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(root, id);
      if (progressText == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; the fields are passed in the constructor's order of
      // container, progress, progressText.
      return new DialogGifTransformBinding((LinearLayout) root, container, progress, progressText);
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
