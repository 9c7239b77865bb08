/*
 * Renders an array of MainTabBean supplied by the caller as icon-and-title tiles, keeping the
 * array by reference. Each bind sets the title and icon from the bean at that position and
 * attaches a MainTabClickListener built from this adapter and the bean.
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
import com.brivaza.gifmaker.bean.MainTabBean;

public class MainTabAdapter extends RecyclerView.Adapter {
    /**
     * Used by reference. A null array shows nothing, and changes to the array appear only after
     * the caller notifies the adapter.
     */
    public MainTabBean[] tabs;
    public LayoutInflater inflater;
    public OnTabClickListener listener;

    public MainTabAdapter(Context context, MainTabBean[] tabs) {
        this.tabs = tabs;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return tabs == null ? 0 : tabs.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MainTabHolder tabHolder = (MainTabHolder) holder;
        MainTabBean bean = tabs[position];
        tabHolder.titleView.setText(bean.tabTitle);
        // imgId is treated as a drawable resource id, so it must name a resource in this app.
        tabHolder.iconView.setImageResource(bean.imgId);
        // A listener is made on each bind so a recycled tile always reports the bean it shows now.
        tabHolder.itemView.setOnClickListener(new MainTabClickListener(this, bean));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the tile gets the parent's layout params and RecyclerView does
        // the attaching.
        return new MainTabHolder(inflater.inflate(R.layout.item_rv_main_tab, parent, false));
    }

    public class MainTabHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;

        public MainTabHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_item_rv_main_tab_sitckIcon);
            titleView = itemView.findViewById(R.id.tv_item_rv_main_tab_title);
        }
    }

    public interface OnTabClickListener {
    }
}
