/*
 * Binds the views of the multi image picker layout to typed fields, so callers need no lookups of
 * their own. The static inflate methods inflate the layout, find four required child views by id
 * in a fixed order and pass them to the constructor. The first view that is absent aborts the
 * lookup with a NullPointerException naming its resource. Several fields share one view: the
 * recycler, the toolbar text and the button view can each be reached under two names.
 */
package com.brivaza.image_picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivaza.image_picker.R;

public final class ActivityCustomMultiImagePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppCompatImageView toolbar;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvCount;

  /**
   * Stores the given views as they are. recyclerView also fills rvImages, toolbarText fills both
   * textView and tvCount, and tvButton fills both textView2 and btnConfirm.
   */
  public ActivityCustomMultiImagePickerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView toolbar,
      @NonNull TextView toolbarText, @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView = toolbarText;
    this.textView2 = tvButton;
    this.toolbar = toolbar;
    this.rvImages = recyclerView;
    this.btnConfirm = tvButton;
    this.tvCount = toolbarText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomMultiImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomMultiImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only for layout params, and attaching is done
    // below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_multi_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the view currently looked up, so a missing one can be reported
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppCompatImageView toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(root, id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(root, id);
      if (tvButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayoutCompat; any other root type
      // throws ClassCastException here.
      return new ActivityCustomMultiImagePickerBinding((LinearLayoutCompat) root, recyclerView,
          toolbar, toolbarText, tvButton);
    }
    // Reached only by a break, so id still holds the last id tried. For example, if recycler_view
    // was found but toolbar was not, the message names toolbar.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
