/*
 * Inflates dialog_select_list and keeps its root LinearLayout with a LinearLayout, a RecyclerView
 * and three TextViews in fields b to f. inflate(inflater) hands off with no parent. The
 * three-argument inflate inflates, attaches when asked and resolves the five views in order. It
 * then builds the binding, or throws a NullPointerException naming the first missing id.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.base.R;

/**
 * Binding for dialog_select_list: the confirm bar, the option list, the cancel and confirm
 * buttons and the title.
 */
public final class DialogSelectListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final RecyclerView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  /**
   * Arguments map in order: layoutConfirm to b, recyclerView to c, tvCancel to d, tvConfirm to e
   * and tvTitle to f.
   */
  public DialogSelectListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutConfirm, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.b = layoutConfirm;
    this.c = recyclerView;
    this.d = tvCancel;
    this.e = tvConfirm;
    this.f = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps parent only as the source of layout params. The addView below then
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups run in order; the first missing view ends the block and is named in the exception.
    missingId: {
      id = R.id.layout_confirm;
      LinearLayout layoutConfirm = ViewBindings.findChildViewById(root, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      // A view with this id that is not a RecyclerView would fail the generic cast at this
      // assignment rather than return null.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(root, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(root, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root of dialog_select_list must be a LinearLayout for this cast.
      return new DialogSelectListBinding((LinearLayout) root, layoutConfirm, recyclerView,
          tvCancel, tvConfirm, tvTitle);
    }
    // id still holds the lookup that broke out. For example, it is recycler_view when
    // layout_confirm exists but the list does not.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
