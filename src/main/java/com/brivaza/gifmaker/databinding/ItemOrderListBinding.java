/*
 * Inflates item_order_list and binds five TextViews (goods name, goods count, order number, pay
 * time and amount) alongside the RelativeLayout root. The lookups run in a fixed order inside a
 * labelled block. Each assigns its id before searching, and the first one that returns null breaks
 * out with id still set to it. Code after the block resolves that id to a resource name and
 * throws, so only the first absent view is reported even if several are absent.
 */
package com.brivaza.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivaza.gifmaker.R;

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView itemOrderListGoodsName;

  @NonNull
  public final TextView itemOrderListGoodsNum;

  @NonNull
  public final TextView itemOrderListOrderNum;

  @NonNull
  public final TextView itemOrderListPayTime;

  @NonNull
  public final TextView itemOrderListRmb;

  public ItemOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemOrderListGoodsName, @NonNull TextView itemOrderListGoodsNum,
      @NonNull TextView itemOrderListOrderNum, @NonNull TextView itemOrderListPayTime,
      @NonNull TextView itemOrderListRmb) {
    this.rootView = rootView;
    this.itemOrderListGoodsName = itemOrderListGoodsName;
    this.itemOrderListGoodsNum = itemOrderListGoodsNum;
    this.itemOrderListOrderNum = itemOrderListOrderNum;
    this.itemOrderListPayTime = itemOrderListPayTime;
    this.itemOrderListRmb = itemOrderListRmb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params without
    // attaching the view; attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this addView call throw
      // NullPointerException.
      parent.addView(root);
    }
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.itemOrderListGoodsName;
      TextView itemOrderListGoodsName = ViewBindings.findChildViewById(root, id);
      if (itemOrderListGoodsName == null) {
        break missingId;
      }

      id = R.id.itemOrderListGoodsNum;
      TextView itemOrderListGoodsNum = ViewBindings.findChildViewById(root, id);
      if (itemOrderListGoodsNum == null) {
        break missingId;
      }

      // Example: if goods name and goods count were found but the order number view is absent, id
      // holds R.id.itemOrderListOrderNum here, and the thrown message names it.
      id = R.id.itemOrderListOrderNum;
      TextView itemOrderListOrderNum = ViewBindings.findChildViewById(root, id);
      if (itemOrderListOrderNum == null) {
        break missingId;
      }

      id = R.id.itemOrderListPayTime;
      TextView itemOrderListPayTime = ViewBindings.findChildViewById(root, id);
      if (itemOrderListPayTime == null) {
        break missingId;
      }

      id = R.id.itemOrderListRmb;
      TextView itemOrderListRmb = ViewBindings.findChildViewById(root, id);
      if (itemOrderListRmb == null) {
        break missingId;
      }

      // Reached only once all five lookups have returned non-null views.
      return new ItemOrderListBinding((RelativeLayout) root, itemOrderListGoodsName,
          itemOrderListGoodsNum, itemOrderListOrderNum, itemOrderListPayTime, itemOrderListRmb);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
