/*
 * Inflates base_dialog_progress and keeps its root LinearLayout with a ProgressBar, a
 * LatticeProgress and four TextViews in fields b to g. inflate(inflater) passes no parent. The
 * three-argument inflate inflates, attaches on request and finds the six views in order. It then
 * builds the binding, or throws a NullPointerException naming the first id not found.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.base.R;
import com.brivaza.base.ui.widgets.LatticeProgress;

/**
 * Binding for base_dialog_progress: the plain and the lattice progress, the title, the lattice
 * count, the message and the percentage.
 */
public final class BaseDialogProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar b;

  @NonNull
  public final LatticeProgress c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  /**
   * Arguments go to fields in order: progressBar to b, latticeProgress to c, tvTitle to d,
   * tvLattice to e, tvMessage to f and tvPercent to g.
   */
  public BaseDialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LatticeProgress latticeProgress,
      @NonNull TextView tvTitle, @NonNull TextView tvLattice, @NonNull TextView tvMessage,
      @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.b = progressBar;
    this.c = latticeProgress;
    this.d = tvTitle;
    this.e = tvLattice;
    this.f = tvMessage;
    this.g = tvPercent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false gives the root its layout params from parent while keeping the
    // attach step explicit; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.base_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups run in order; the first missing view ends the block and is named in the exception.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.lattice_progress;
      // The lookup is generic, so a view with this id that is not a LatticeProgress would fail the
      // cast at this assignment rather than return null.
      LatticeProgress latticeProgress = ViewBindings.findChildViewById(root, id);
      if (latticeProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_lattice;
      TextView tvLattice = ViewBindings.findChildViewById(root, id);
      if (tvLattice == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(root, id);
      if (tvMessage == null) {
        break missingId;
      }

      // tv_percent is checked last, so it is named only when all five earlier views were found.
      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(root, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast.
      return new BaseDialogProgressBinding((LinearLayout) root, progressBar, latticeProgress,
          tvTitle, tvLattice, tvMessage, tvPercent);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
