/*
 * Inflates the activity_order_list layout and binds its LinearLayout root, an ImageView, a
 * RecyclerView and a SmartRefreshLayout to final fields. inflate looks up the three ids in order
 * and builds the binding only if all are present. Otherwise it throws a NullPointerException
 * naming the first absent id. getRoot returns the inflated root.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOrderListBinding implements ViewBinding {
  /**
   * inflate casts the layout root to LinearLayout, so the layout must keep that type at its top.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderBack;

  @NonNull
  public final RecyclerView recyclerOrder;

  @NonNull
  public final SmartRefreshLayout smartRefreshOrder;

  public ActivityOrderListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderBack,
      @NonNull RecyclerView recyclerOrder, @NonNull SmartRefreshLayout smartRefreshOrder) {
    this.rootView = rootView;
    this.ivOrderBack = ivOrderBack;
    this.recyclerOrder = recyclerOrder;
    this.smartRefreshOrder = smartRefreshOrder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is passed as false so the parent only supplies layout params, while attaching
    // is handled by hand below.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    // A true attachToRoot needs a non-null parent for addView, and the root stays attached if a
    // later lookup fails.
    if (attachToRoot) {
      parent.addView(root);
    }
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The same id is used in ActivityOrderBinding; each lookup is limited to its own inflated
      // root. If this id resolves but recycler_order does not, id holds R.id.recycler_order when
      // the block exits.
      id = R.id.iv_order_back;
      ImageView ivOrderBack = ViewBindings.findChildViewById(root, id);
      if (ivOrderBack == null) {
        break missingId;
      }

      id = R.id.recycler_order;
      RecyclerView recyclerOrder = ViewBindings.findChildViewById(root, id);
      if (recyclerOrder == null) {
        break missingId;
      }

      id = R.id.smartRefresh_order;
      SmartRefreshLayout smartRefreshOrder = ViewBindings.findChildViewById(root, id);
      if (smartRefreshOrder == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded.
      return new ActivityOrderListBinding((LinearLayout) root, ivOrderBack, recyclerOrder,
          smartRefreshOrder);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
