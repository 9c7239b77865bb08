/*
 * Binds a list of StickerItem entries to a RecyclerView menu where every row but the last shows an
 * icon with a label, and the last row shows only an icon in the item_close layout. getItemViewType
 * picks the row kind from the position, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it and attaches a click handler that passes the row's item to the
 * listener field. The listener is assigned from outside after construction, and taps made while it
 * is null do nothing.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;

import app.editor.StickerItem;

import java.util.List;

public class StickerMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The last entry of this list is drawn by ImageHolder with no label, while all earlier entries
     * are drawn by StickerMenuHolder with icon and label.
     */
    public List<StickerItem> stickers;
    public LayoutInflater inflater;
    public StickerMenuListener listener;

    public StickerMenuAdapter(Context context, List<StickerItem> stickers){
        this.stickers = stickers;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return stickers == null ? 0 : stickers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the final position; with 5 items, position 4 gets type 1 and positions 0 to
        // 3 fall through to the default type 0.
        if(position == getItemCount()-1){
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The item fetched here is captured by the click handler below, and each bind replaces the
        // handler, so a tap always reports the item most recently bound to that view.
        StickerItem item = stickers.get(position);

        if(getItemViewType(position) == 0){
            StickerMenuHolder stickerMenuHolder = (StickerMenuHolder) holder;
            stickerMenuHolder.image.setImageResource(item.iconRes);
            stickerMenuHolder.text.setText(item.label);
        } else {
            ImageHolder imageHolder = (ImageHolder) holder;
            imageHolder.image.setImageResource(item.iconRes);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onMenuItemSelect(item);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 gets the icon-and-label layout; any other type gets the close layout, whose
        // holder only reads an image view.
        return viewType == 0?
                new StickerMenuHolder(inflater.inflate(R.layout.view_sticker_item_menu_item, parent, false))
                :
                new ImageHolder(inflater.inflate(R.layout.item_close, parent, false));
    }

    public interface StickerMenuListener {

        void onMenuItemSelect(StickerItem menuItem);
    }

    public class StickerMenuHolder extends RecyclerView.ViewHolder{

        public ImageView image;
        public TextView text;

        public StickerMenuHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.sticker_menu_image);
            text = itemView.findViewById(R.id.sticker_menu_label);
        }
    }

    public class ImageHolder extends RecyclerView.ViewHolder{

        public ImageView image;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.close_image);
        }
    }
}
