/*
 * Binds the fragment_import layout, a NestedScrollView root with two descendant TextViews,
 * importText and networkTypefaceHeadTv. inflate looks both up in that order and fails with a
 * NullPointerException naming the first id it cannot find.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class FragmentImportBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView importText;

  @NonNull
  public final TextView networkTypefaceHeadTv;

  /**
   * Stores the three views as given; inflate is the path that ensures none is null.
   */
  public FragmentImportBinding(@NonNull NestedScrollView rootView, @NonNull TextView importText,
      @NonNull TextView networkTypefaceHeadTv) {
    this.rootView = rootView;
    this.importText = importText;
    this.networkTypefaceHeadTv = networkTypefaceHeadTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the NestedScrollView root is returned and can be cast; a true
    // attachToParent then adds it to parent, which must not be null.
    View rootView = inflater.inflate(R.layout.fragment_import, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.import_text;
      TextView importText = ViewBindings.findChildViewById(rootView, id);
      if (importText == null) {
        break missingId;
      }

      id = R.id.network_typeface_head_tv;
      TextView networkTypefaceHeadTv = ViewBindings.findChildViewById(rootView, id);
      if (networkTypefaceHeadTv == null) {
        break missingId;
      }

      return new FragmentImportBinding((NestedScrollView) rootView, importText,
          networkTypefaceHeadTv);
    }
    // id holds R.id.import_text or R.id.network_typeface_head_tv, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
