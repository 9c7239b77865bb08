/*
 * Copies an order's id to the system clipboard as plain text when the copy button is tapped, then
 * shows a short toast. AppUtils.isNotFastClick gates the action, so a tap it rejects does nothing
 * at all.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.deviceid.AppUtils;
import com.brivaza.gifmaker.bean.OrderStatusBean;

public class OrderCopyClickListener implements View.OnClickListener {

    public final OrderListAdapter adapter;
    public final OrderStatusBean order;

    public OrderCopyClickListener(OrderListAdapter adapter,OrderStatusBean bean){
        this.adapter= adapter;
        this.order = bean;
    }

    @Override
    public void onClick(View v) {
        if(AppUtils.isNotFastClick()){
            // Concatenating with an empty string turns the id into text whatever its type; for
            // example, an id of 1024 becomes "1024".
            String data = "" + order.getId();
            ClipboardManager cm = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The first argument is only the clip's label; the content that gets copied is data.
            ClipData mClipData = ClipData.newPlainText("company_email", data);
            cm.setPrimaryClip(mClipData);
            Toast.makeText(adapter.context, "已经复制至剪切板", Toast.LENGTH_SHORT).show();
        }
    }
}
