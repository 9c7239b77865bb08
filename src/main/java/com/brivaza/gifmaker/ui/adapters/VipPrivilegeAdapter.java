/*
 * Lists VIP privileges in a RecyclerView, each row showing a feature's title and icon. Only the
 * row at the last position gets a click handler: a RapidClickDetector built with 5, whose callback
 * is a PrivilegeCallbackStub holding this adapter.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;

import app.support.RapidClickDetector;
import app.editor.FeatureItem;

import java.util.List;

/**
 * VIP 特权
 */
public class VipPrivilegeAdapter extends RecyclerView.Adapter {

    /**
     * May be null. The count is then 0 and no rows are bound.
     */
    public List<FeatureItem> privileges;

    public LayoutInflater inflater;


    public VipPrivilegeAdapter(Context context, List<FeatureItem> privileges) {
        this.privileges = privileges;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return privileges == null ? 0 : privileges.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VipPrivilegeHolder viewHolder = (VipPrivilegeHolder) holder;
        FeatureItem item = privileges.get(position);
        viewHolder.text.setText(item.title);
        viewHolder.icon.setImageResource(item.iconRes);
        // The last row is judged by the current count. With 6 privileges, only position 5 gets the
        // handler.
        if (position == getItemCount() - 1) {
            // A fresh detector is made each time the last row is bound.
            RapidClickDetector rapid = new RapidClickDetector(5);
            // The callback is set before the detector is attached to the view, so it is in place
            // before any tap can arrive.
            rapid.callback = new PrivilegeCallbackStub(this);
            viewHolder.itemView.setOnClickListener(rapid);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent only
        // supplies layout params.
        View view = inflater.inflate(R.layout.item_vip_privilege_text, parent, false);
        return new VipPrivilegeHolder(view);
    }

    /**
     * Holds the icon and text views, found once per inflated row and reused on every bind.
     */
    public class VipPrivilegeHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView text;

        public VipPrivilegeHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.vip_privilege_icon);
            text = itemView.findViewById(R.id.vip_privilege_text);
        }
    }
}
