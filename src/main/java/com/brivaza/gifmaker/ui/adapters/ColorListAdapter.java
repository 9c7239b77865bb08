/*
 * Shows a fixed palette as circular color swatches and reports which swatch was tapped through
 * OnColorSelectedListener. Each bind paints the swatch with the color at that index and attaches a
 * new click handler that carries the position.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.valdano.library.views.CircleColorView;

public class ColorListAdapter extends RecyclerView.Adapter {

    /**
     * The order here is the on-screen order, and a swatch's index in this array is the position it
     * reports when tapped.
     */
    public int[] colors = {
            -1,
            -16777216,
            -1025123,
            -2184053,
            -12302701,
            -12424526,
            -894100,
            -689887,
            -8293075,
            -8039775,
            -7964526,
            -1097418,
            -5413017,
            -5621954,
            -14772929,
            -10108267,
            -2500925,
            -3965440,
            -11263,
            -7386312,
    };

    public OnColorSelectedListener listener;

    public LayoutInflater inflater;

    public ColorListAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // The array is set where it is declared, so the count drops to zero only if colors is
        // later replaced with null.
        return colors == null ? 0 : colors.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColorListHolder vh = (ColorListHolder) holder;
        vh.colorView.setCustomColor(colors[position]);
        // A new handler is created on each bind and captures the current position, so a recycled
        // swatch reports its new index.
        vh.itemView.setOnClickListener(new ColorItemClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorListHolder(inflater.inflate(R.layout.item_layout_color_list, parent, false));
    }

    public class ColorListHolder extends RecyclerView.ViewHolder {

        // 颜色控件
        public CircleColorView colorView;

        public ColorListHolder(@NonNull View v) {
            super(v);
            colorView = v.findViewById(R.id.color_view);
        }
    }

    public interface OnColorSelectedListener {

        /**
         * Receives both the index and the color value, so the host does not need to read colors
         * back.
         */
        void onColorSelected(int position, int color);

    }
}
