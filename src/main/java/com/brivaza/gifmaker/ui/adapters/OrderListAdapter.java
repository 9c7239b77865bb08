/*
 * Shows one row per order bean with its id, goods info, pay time, cost and status label, and
 * attaches two click handlers per row that both receive the bound bean. The list is held by
 * reference and only null is treated as empty. The adapter neither copies nor edits the list.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.OrderStatusBean;

import app.dispatch.TextBuilder;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter {

    public Context context;
    public LayoutInflater inflater;
    public List<OrderStatusBean> orders;

    public OrderListAdapter(Context context, List<OrderStatusBean> orders) {
        this.context = context;
        this.orders = orders;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of failing.
        return orders == null ? 0 : orders.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderListHolder(inflater.inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderListHolder orderHolder = (OrderListHolder) holder;
        OrderStatusBean bean = orders.get(position);

        // TextBuilder joins the fixed prefix with the id, so an id of 42 shows as "ID:42".
        orderHolder.idText.setText(TextBuilder.start("ID:").append(bean.getId()).toString());
        orderHolder.goodInfoText.setText(bean.getGoodInfo());
        orderHolder.payTimeText.setText(bean.getPayTime());
        // The cost value is turned into text by string concatenation and followed by a fixed
        // one-character suffix.
        orderHolder.costText.setText(bean.getCostValue() + "\u5143");

        // Only status codes 0 to 3 set a label. Any other value leaves the status text untouched,
        // so a recycled row keeps the label of the order it showed before.
        switch (bean.getStatus()) {
            case 0:
                orderHolder.statusText.setText("\u8ba2\u5355\u672a\u652f\u4ed8");
                break;
            case 1:
                orderHolder.statusText.setText("\u652f\u4ed8\u6210\u529f");
                break;
            case 2:
                orderHolder.statusText.setText("\u652f\u4ed8\u53d6\u6d88");
                break;
            case 3:
                orderHolder.statusText.setText("\u652f\u4ed8\u5931\u8d25");
                break;
        }

        // The row and the id text get separate listeners, both holding the same bean.
        // The row opens the order detail, the id text copies the order id.
        orderHolder.itemView.setOnClickListener(new OrderDetailClickListener(this, bean));
        orderHolder.idText.setOnClickListener(new OrderCopyClickListener(this, bean));
    }

    public class OrderListHolder extends RecyclerView.ViewHolder {

        public TextView idText, goodInfoText, payTimeText, costText, statusText;

        public OrderListHolder(@NonNull View itemView) {
            super(itemView);
            idText = itemView.findViewById(R.id.id_text);
            goodInfoText = itemView.findViewById(R.id.good_info_text);
            payTimeText = itemView.findViewById(R.id.pay_time_text);
            costText = itemView.findViewById(R.id.cost_text);
            statusText = itemView.findViewById(R.id.status_text);
        }
    }
}
