/*
 * Shows a grid of GIF frames, one FrameItem for each index from 0 to count minus 1, so the user
 * can select frames. Each item's dirty flag serves as its selected state, and selectedItems holds
 * the same items as a list. selectAll keeps the two in step and reports the new count to the
 * listener. A frame whose bitmap is still null is loaded on an io thread through an RxJava chain
 * and delivered on the main thread; frames already loaded go straight to Glide. Thumbnail taps go
 * to a select listener and the delete view goes to an open listener.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.FrameItem;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseApplication;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import pl.droidsonroids.gif.GifDrawable;

import java.util.ArrayList;
import java.util.List;

public class GifSeperateAdapter extends RecyclerView.Adapter {
    /**
     * Row count, set once in the constructor; it equals items.size().
     */
    public int count;
    public int limit = 500;
    public List<FrameItem> items;
    /**
     * Holds the same FrameItem objects as items and is kept in step with each item's dirty flag.
     */
    public List<FrameItem> selectedItems = new ArrayList<>();
    public LayoutInflater inflater;

    public GifDrawable callback;
    public OnSelectionChangedListener onSelectionChangedListener;

    public GifSeperateAdapter(Context context, int count, GifDrawable callback) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.callback = callback;
        items = new ArrayList<>();
        // Items start unselected. Each row's frame is loaded only when that row is bound.
        for (int i = 0; i < count; i++) {
            FrameItem item = new FrameItem(i);
            item.dirty = false;
            items.add(item);
        }
        this.count = count;
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    public void selectAll(boolean select) {
        if (select) {
            for (FrameItem item : items) {
                item.dirty = true;
            }
            // Clearing before addAll avoids duplicates. For example, with 3 of 10 frames already
            // selected, the list ends with 10 entries, not 13.
            selectedItems.clear();
            selectedItems.addAll(items);
        } else {
            for (FrameItem item : items) {
                item.dirty = false;
            }
            selectedItems.clear();
        }
        // The listener may be null. When it is set, it receives the new size, which here is either
        // 0 or the full item count.
        if (onSelectionChangedListener != null) {
            int count = getSelectedCount();
            onSelectionChangedListener.onSelectionChanged(count);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GifSeperateHolder seperateHolder = (GifSeperateHolder) holder;
        FrameItem item = items.get(position);
        if (item.frame == null) {
            // Frame not decoded yet: load it in the background and bind on the main thread
            IntEmitter emitter = new IntEmitter(this, position);
            // The chain starts from an emitter for this position and maps it through
            // SeperateItemFunction, then BitmapScaleFunction, running both on an io thread.
            // GifThumbLoadConsumer then receives the result on the main thread, together with the
            // item and holder. ON_ERROR_MISSING sends any failure to RxJavaPlugins.onError instead
            // of handling it here.
            new ObservableCreate<>(emitter).map(new SeperateItemFunction(this, position))
                    .map(new BitmapScaleFunction(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GifThumbLoadConsumer(this, item, seperateHolder), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        } else {
            // Using the application context means this load is not bound to the current screen's
            // lifecycle.
            Glide.with(BaseApplication.appContext)
                    .load(item.frame)
                    .into(seperateHolder.imageView);
        }

        // dirty is the selection flag, so the check icon follows it on every bind.
        if (item.dirty) {
            seperateHolder.checkView.setSelected(true);
        } else {
            seperateHolder.checkView.setSelected(false);
        }
        // Both listeners get the current holder and item, so taps act on the frame this row shows
        // now.
        seperateHolder.imageView.setOnClickListener(new SeperateSelectClickListener(this, seperateHolder, item));
        seperateHolder.deleteView.setOnClickListener(new SeperateOpenClickListener(this, seperateHolder, item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GifSeperateHolder(inflater.inflate(R.layout.item_rv_gif_seperate, parent, false));
    }

    public class GifSeperateHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView checkView;
        public ImageView deleteView;

        public GifSeperateHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_item_rv_seperate_img);
            checkView = itemView.findViewById(R.id.img_item_rv_seperate_select);
            deleteView = itemView.findViewById(R.id.img_item_rv_seperate_delete);
        }
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(int count);

        /**
         * A frame's open button was tapped; view is its thumbnail. Hosts that show no frame detail
         * page leave this as it is.
         */
        default void onItemClick(ImageView view, Bitmap frame) {
        }
    }
}
