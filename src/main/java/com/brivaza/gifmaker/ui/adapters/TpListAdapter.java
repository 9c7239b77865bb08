/*
 * Shows ReleasableItem entries as thumbnails loaded by Glide from each item's path, with a badge
 * on items whose ready flag is set. Each row's delete button hands its index to the
 * TpDeleteListener unless only one item is left, then rebinds every row. The class extends the raw
 * RecyclerView.Adapter, so both overriding bind methods cast the holder to TpListHolder and
 * forward to the typed overload.
 */
package com.brivaza.gifmaker.ui.adapters;

import com.bumptech.glide.Glide;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;

import app.editor.ReleasableItem;
import app.device.AppUtils;

import java.util.List;

public class TpListAdapter extends RecyclerView.Adapter {

    public List<ReleasableItem> items;
    public Context context;
    public LayoutInflater inflater;
    public TpDeleteListener deleteListener;

    public TpListAdapter(Context context, List<ReleasableItem> items){
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Typed overload rather than an override; the two framework bind methods reach it after
     * casting the holder.
     */
    public void onBindViewHolder(@NonNull TpListHolder holder, @SuppressLint("RecyclerView") int position) {

        ReleasableItem item = items.get(position);
        String path = item.path;

        // A ready item is loaded as an animated GIF with the badge shown; otherwise only a still
        // bitmap is decoded and the badge is removed from layout.
        if (item.ready) {
            Glide.with(context).asGif().load(path).into(holder.thumbnail);
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            Glide.with(context).asBitmap().load(path).into(holder.thumbnail);
            holder.badge.setVisibility(View.GONE);
        }

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check runs at tap time against the current list, so when one item
                // remains nothing is removed and a toast is shown instead.
                if(items.size() == 1){
                    AppUtils.showToast("当前只剩一张动图了");
                    return;
                }

                if(deleteListener != null){
                    // The adapter never edits items itself; removal is left to the listener, and
                    // the position passed is the one captured at this bind.
                    deleteListener.delete(position);
                }

                 // Rebinding every row gives each delete button a fresh handler with its new
                 // position after an item has been removed.
                 notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        onBindViewHolder((TpListHolder) viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TpListHolder(inflater.inflate(R.layout.item_tpl_tphs_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List list) {
        TpListHolder tpListHolder = (TpListHolder) viewHolder;
        // The superclass version of this method delegates to the two-argument onBindViewHolder, so
        // a full bind happens before the payload check below.
        super.onBindViewHolder(tpListHolder, position, list);
        if(list.isEmpty()){
            onBindViewHolder(tpListHolder, position);
        } else {
            // A non-empty payload reloads the thumbnail and badge from the item's current ready
            // flag.
            ReleasableItem item = items.get(position);
            String path = item.path;

            if (item.ready) {
                Glide.with(context).asGif().load(path).into(tpListHolder.thumbnail);
                tpListHolder.badge.setVisibility(View.VISIBLE);
            } else {
                Glide.with(context).asBitmap().load(path).into(tpListHolder.thumbnail);
                tpListHolder.badge.setVisibility(View.GONE);
            }
        }
    }

    public interface TpDeleteListener {

        void delete(int index);
    }

    public class TpListHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ImageView deleteButton;
        public ImageView badge;

        public TpListHolder(@NonNull View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.image);
            deleteButton = itemView.findViewById(R.id.delete);
            badge = itemView.findViewById(R.id.badge);
        }
    }
}
