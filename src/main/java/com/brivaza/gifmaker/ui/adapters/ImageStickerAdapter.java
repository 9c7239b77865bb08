/*
 * Shows a grid of sticker images loaded through Glide, picking the load source and tap listener by
 * sticker type. Type 1 paths get the asset URI root added in front, and their taps go to a
 * StickerTapClickListener. Any other type loads its path unchanged, and its taps go to a
 * StickerSelectClickListener. Both listeners receive this adapter and the sticker.
 */
package com.brivaza.gifmaker.ui.adapters;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.StickerSortBean;

import java.util.List;

public class ImageStickerAdapter extends RecyclerView.Adapter {
    /**
     * Kept so each bind can start its Glide request with this context.
     */
    public Context context;
    public LayoutInflater inflater;
    /**
     * Held by reference. A null list shows no rows.
     */
    public List<StickerSortBean.StickerBean> stickers;
    public OnStickerClickListener listener;

    public ImageStickerAdapter(Context context, List<StickerSortBean.StickerBean> stickers) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.stickers = stickers;
    }

    @Override
    public int getItemCount() {
        return stickers == null ? 0 : stickers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageStickerHolder stickerHolder = (ImageStickerHolder) holder;
        StickerSortBean.StickerBean stickerBean = stickers.get(position);
        // Type 1 stickers are bundled in the app's assets
        if (stickerBean.getType() == 1) {
            String path = stickerBean.getPath();
            Glide.with(context)
                    .load("file:///android_asset/" + path)
                    .into(stickerHolder.imageView);
            // Asset stickers get a separate listener class from other stickers, so the two kinds
            // can be handled differently on tap.
            stickerHolder.itemView.setOnClickListener(new StickerTapClickListener(this, stickerBean));
        } else {
            String path = stickerBean.getPath();
            Glide.with(context)
                    .load(path)
                    .into(stickerHolder.imageView);
            // The listener is built per bind with this row's sticker, so a recycled cell never
            // reports the previous one.
            stickerHolder.itemView.setOnClickListener(new StickerSelectClickListener(this, stickerBean));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageStickerHolder(inflater.inflate(R.layout.item_rv_human_sticker, parent, false));
    }

    public class ImageStickerHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageStickerHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_item_rv_human_sticker_sticker);
        }
    }

    public interface OnStickerClickListener {
        void onStickerClick(StickerSortBean.StickerBean data);
    }
}
