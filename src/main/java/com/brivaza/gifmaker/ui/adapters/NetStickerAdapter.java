/*
 * Feeds a RecyclerView with one fixed entry row followed by one image row per sticker bean, so
 * every list index sits one behind its adapter position. getItemCount and getItemViewType set up
 * that layout, onCreateViewHolder picks the row layout from the view type, and onBindViewHolder
 * loads each sticker's path through Glide and wires the click handlers. The entry row holds no
 * data and only gets a download click handler.
 */
package com.brivaza.gifmaker.ui.adapters;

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

import com.bumptech.glide.Glide;

public class NetStickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface StickerClickListener {

    }

    public Context context;
    public StickerClickListener listener;
    public List<StickerSortBean.StickerBean> stickers;
    public LayoutInflater inflater;
    public NetStickerAdapter(Context context, List<StickerSortBean.StickerBean> data) {
        this.context = context;
        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        stickers = data;
    }

    @Override
    public int getItemCount() {
        // A null list still yields the single entry row, and five stickers give six rows.
        return stickers != null ? stickers.size() + 1 : 1;
    }

    // Position 0 is the online sticker entry, the rest are sticker images
    @Override
    public int getItemViewType(int position) {
        if (position == 0) return 1;
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is a sticker image row. Type 1 is given only to position 0 and inflates the
        // entry layout.
        if (viewType == 0) {
            return new ImageStickerHolder(inflater.inflate(R.layout.item_image_sticker, parent, false));
        } else {
            return new NetStickerHolder(inflater.inflate(R.layout.item_sticker_search, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NetStickerHolder stickerHolder;
        if (getItemViewType(position) == 0) {
            ImageStickerHolder imageHolder = (ImageStickerHolder) holder;
            // Adapter positions start one past the list indexes, so position 3 reads sticker index
            // 2.
            StickerSortBean.StickerBean bean = stickers.get(position - 1);
            String picUrl = bean.getPath();
            Glide.with(context)
                    .load(picUrl)
                    .into(imageHolder.image);
            // The click handler receives the same path string that Glide was given, so a tap
            // refers to the picture the row shows.
            imageHolder.itemView.setOnClickListener(new NetStickerClickListener(this, picUrl));
        } else {
            stickerHolder = (NetStickerHolder) holder;
            stickerHolder.itemView.setOnClickListener(new NetStickerDownloadClickListener(this));
        }
    }

    public class NetStickerHolder extends RecyclerView.ViewHolder {

        public NetStickerHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class ImageStickerHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ImageStickerHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_icon_image_sticker);
        }
    }
}
