/*
 * Opens OrderDetailActivity for the tapped order, passing the OrderStatusBean as an extra under
 * the key "order".
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.brivaza.gifmaker.bean.OrderStatusBean;
import com.brivaza.gifmaker.ui.activities.user.OrderDetailActivity;

public class OrderDetailClickListener implements View.OnClickListener {

    public final OrderListAdapter adapter;
    public final OrderStatusBean order;

    public OrderDetailClickListener(OrderListAdapter adapter,OrderStatusBean bean){
        this.adapter = adapter;
        this.order = bean;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent(adapter.context,OrderDetailActivity.class);
        // The detail screen must read the bean back under this same key, as a Serializable or
        // Parcelable extra.
        data.putExtra("order",order);
        adapter.context.startActivity(data);
    }
}
