/*
 * Shows every GifSizeBean constant as a selectable text row. Selection is kept in each constant's
 * isSelected field and is shared with anything else that reads those constants. The constructor
 * resets the flags so the fifth constant starts selected. A tap goes to a GifSizeClickListener
 * built from this adapter and the bean.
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
import com.brivaza.gifmaker.bean.GifSizeBean;

public class GifSizeAdapter extends RecyclerView.Adapter {

    public GifSizeBean[] sizes;
    public LayoutInflater inflater;

    public GifSizeAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // values() returns the constants in declaration order, so the rows follow the order the
        // enum declares them in.
        sizes = GifSizeBean.values();
        // The fifth entry starts out selected
        for (int i = 0; i < sizes.length; i++) {
            GifSizeBean gifSize = sizes[i];
            // i == 4 picks the fifth constant. For a six-entry enum, index 4 becomes true and
            // indexes 0 to 3 and 5 become false.
            if (i == 4)
                gifSize.isSelected = true;
            else
                gifSize.isSelected = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sizes == null ? 0 : sizes.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GifSizeHolder gifSizeHolder = (GifSizeHolder) holder;
        GifSizeBean bean = sizes[position];
        // Only the label carries the selected state, so its state-dependent drawable or colour
        // shows which size is chosen.
        gifSizeHolder.labelView.setSelected(bean.isSelected);
        gifSizeHolder.labelView.setText(bean.label);
        // A listener is built on each bind, so a recycled row always reports the bean it shows
        // now.
        gifSizeHolder.itemView.setOnClickListener(new GifSizeClickListener(this, bean));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GifSizeHolder(inflater.inflate(R.layout.item_rv_gif_size, parent, false));
    }

    public class GifSizeHolder extends RecyclerView.ViewHolder {
        public TextView labelView;

        public GifSizeHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_item_rv_size_label);
        }
    }
}
