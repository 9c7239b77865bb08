/*
 * Shows crop ratio choices from a list of OverlayItem. Each choice is drawn as a text label plus a
 * CropRatioView preview. The ratio given to the preview and to the click listener is read from
 * each item's opacity field. The item's selected flag is copied onto the label, preview and
 * container so all three draw the same state. A tap goes to a GifCropItemClickListener built from
 * this adapter, the item and its ratio.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.OverlayItem;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.views.CropRatioView;

import java.util.List;

public class GifCropAdapter extends RecyclerView.Adapter {

    /**
     * Must not be null, because getItemCount calls size() on it without a null check.
     */
    public List<OverlayItem> cropRatios;
    public LayoutInflater inflater;
    /**
     * Host callback for ratio choices. It stays null until it is assigned.
     */
    public OnRatioSelectListener listener;

    public GifCropAdapter(Context context, List<OverlayItem> cropRatios) {
        this.cropRatios = cropRatios;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return cropRatios.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CropListHolder cropListHolder = (CropListHolder) holder;
        OverlayItem item = cropRatios.get(position);
        // The ratio comes from opacity. The same float goes to both the preview and the click
        // listener, so the two always agree on the value.
        float ratio = item.opacity;
        // All three views get the same flag so that label, preview and container stay in step when
        // a recycled row is rebound.
        cropListHolder.labelView.setSelected(item.selected);
        cropListHolder.labelView.setText(item.label);
        cropListHolder.ratioView.setSelected(item.selected);
        cropListHolder.ratioView.setRatio(ratio);
        cropListHolder.container.setSelected(item.selected);
        // The listener is built per bind with this row's item and ratio, so a recycled holder
        // never reports a stale choice.
        cropListHolder.itemView.setOnClickListener(new GifCropItemClickListener(this, item, ratio));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CropListHolder(inflater.inflate(R.layout.item_rv_gif_crop, parent, false));
    }

    public class CropListHolder extends RecyclerView.ViewHolder {
        public CropRatioView ratioView;
        public TextView labelView;
        public RelativeLayout container;

        public CropListHolder(@NonNull View itemView) {
            super(itemView);
            ratioView = itemView.findViewById(R.id.view_item_rv_gif_crop_ratio);
            labelView = itemView.findViewById(R.id.tv_item_rv_gif_crop_label);
            container = itemView.findViewById(R.id.rl_item_rv_gif_crop_container);
        }
    }

    public interface OnRatioSelectListener {
        void onRatioSelected(float ratio);
    }
}
