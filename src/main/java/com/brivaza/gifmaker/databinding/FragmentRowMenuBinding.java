/*
 * Inflates the row menu layout and binds four required LinearLayout children, llCut, llDown,
 * llSave and llUpload, under a LinearLayout root. The three-argument inflate checks them in that
 * order and throws a NullPointerException naming the first absent id; the one-argument form
 * delegates with no parent and no attach.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class FragmentRowMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCut;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llUpload;

  /**
   * All four children share the LinearLayout type, so the compiler cannot catch swapped arguments;
   * inflate passes them in field order.
   */
  public FragmentRowMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCut,
      @NonNull LinearLayout llDown, @NonNull LinearLayout llSave, @NonNull LinearLayout llUpload) {
    this.rootView = rootView;
    this.llCut = llCut;
    this.llDown = llDown;
    this.llSave = llSave;
    this.llUpload = llUpload;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the result is the inflated root rather than parent, which the
    // cast at the end depends on.
    View root = inflater.inflate(R.layout.fragment_row_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with the id of the first required child view that is missing.
    missingId: {
      id = R.id.ll_cut;
      LinearLayout llCut = ViewBindings.findChildViewById(root, id);
      if (llCut == null) {
        break missingId;
      }

      id = R.id.ll_down;
      LinearLayout llDown = ViewBindings.findChildViewById(root, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(root, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_upload;
      LinearLayout llUpload = ViewBindings.findChildViewById(root, id);
      if (llUpload == null) {
        break missingId;
      }

      return new FragmentRowMenuBinding((LinearLayout) root, llCut, llDown, llSave, llUpload);
    }
    // getResourceName throws Resources.NotFoundException instead if id has no resource entry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
