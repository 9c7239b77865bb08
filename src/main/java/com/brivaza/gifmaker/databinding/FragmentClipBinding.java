/*
 * Inflates the fragment_clip layout and keeps its root RelativeLayout plus six descendant views in
 * public final fields. Both static inflate methods end in the three-argument one. It looks each
 * view up by ID in field order and calls the constructor only once all six are found. Otherwise it
 * throws and names the first ID it could not find. After construction the binding holds nothing
 * else, and getRoot returns the same root the layout produced.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.views.CropImageView;

public final class FragmentClipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CropImageView crop;

  @NonNull
  public final ImageView first;

  @NonNull
  public final ImageView second;

  @NonNull
  public final RecyclerView select;

  @NonNull
  public final RelativeLayout selectLayout;

  /**
   * Filled from R.id.submit_clip, not from a plain submit ID, so renaming that ID in the layout
   * means changing the lookup below as well.
   */
  @NonNull
  public final RelativeLayout submit;

  public FragmentClipBinding(@NonNull RelativeLayout rootView, @NonNull CropImageView crop,
      @NonNull ImageView first, @NonNull ImageView second, @NonNull RecyclerView select,
      @NonNull RelativeLayout selectLayout, @NonNull RelativeLayout submit) {
    this.rootView = rootView;
    this.crop = crop;
    this.first = first;
    this.second = second;
    this.select = select;
    this.selectLayout = selectLayout;
    this.submit = submit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params derived from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand afterwards, so root is the layout's own
    // root rather than the parent that an attached inflate would return. When attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.crop;
      CropImageView crop = ViewBindings.findChildViewById(root, id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.first;
      ImageView first = ViewBindings.findChildViewById(root, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.second;
      ImageView second = ViewBindings.findChildViewById(root, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.select;
      RecyclerView select = ViewBindings.findChildViewById(root, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.select_layout;
      RelativeLayout selectLayout = ViewBindings.findChildViewById(root, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.submit_clip;
      RelativeLayout submit = ViewBindings.findChildViewById(root, id);
      if (submit == null) {
        break missingId;
      }

      // The cast needs the layout's root element to stay a RelativeLayout, or it throws
      // ClassCastException.
      return new FragmentClipBinding((RelativeLayout) root, crop, first, second, select,
          selectLayout, submit);
    }
    // Reached only through a break. For example, if crop and first are found but second is not, id
    // still equals R.id.second, select and the later views are never searched, and getResourceName
    // puts the package-qualified name into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
