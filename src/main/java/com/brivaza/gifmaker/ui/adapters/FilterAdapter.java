/*
 * Builds the list of image filters once and shows each filter as a row with its name, a circular
 * thumbnail and a marker for adjustable filters. The constructor puts an unfiltered entry first,
 * then one entry per GPUImageFilterTools.FilterType in enum order. Binding loads the thumbnail
 * from cachePath when the entry is enabled or the file exists. Otherwise it hands the shared asset
 * icon to a background BitmapSaveTask that is tracked on the holder. A tap passes the entry itself
 * to the click handler.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.utils.GPUImageFilterTools;

import app.editor.FilterEffect;
import app.media.MediaUtils;
import app.support.ThreadPoolManager;
import app.gif.task.BitmapSaveTask;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 滤镜适配器
 */
public class FilterAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<FilterEffect> filterItems;

    public LayoutInflater inflater;

    public final GPUImageFilterTools filterTools;

    public Bitmap iconBitmap;

    /**
     * 点击事件
     */
    public OnFilterClickListener listener;

    public FilterAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The enum values drive the rows after the first. They are kept local because nothing
        // after the constructor reads them.
        GPUImageFilterTools.FilterType[] filterTypes = GPUImageFilterTools.FilterType.values();
        this.filterTools = new GPUImageFilterTools();
        // Decoded once here and given to every thumbnail task as its input bitmap.
        this.iconBitmap = MediaUtils.loadAssetBitmap(this.context, "icon_filter.png");
        this.filterItems = new ArrayList<>();

        // 创建默认滤镜
        FilterEffect effect = new FilterEffect("原始", new GPUImageFilter(), true, "file:///android_asset/icon_filter.png");
        filterItems.add(effect);

        // 其他滤镜
        for (GPUImageFilterTools.FilterType filterType : filterTypes) {
            GPUImageFilter filter = filterTools.createFilterForType(this.context, filterType);
            FilterEffect filterItem = new FilterEffect(filterType.getTitle(), filter, filterType);
            this.filterItems.add(filterItem);
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 12 whatever filterItems holds: the unfiltered entry at 0 and
        // filter types at 1 to 11, with any later entries never bound.
        return 12;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FilterHolder vh = (FilterHolder) holder;
        FilterEffect filterItem = filterItems.get(position);
        // A recycled holder can still own a task started for the filter it showed before. That
        // task is cancelled without interrupting its thread and then dropped, while a task for
        // this same filter keeps running.
        if (vh.pendingTask != null && vh.pendingTask.bitmapSource != filterItem) {
            vh.pendingTask.cancel(false);
            vh.pendingTask = null;
        }
        vh.title.setText(filterItem.sourceName);

        String savePath = filterItem.cachePath;

        File file = new File(savePath);

        // 可调整的滤镜显示标记
        if (filterItem.adjustable) {
            vh.selectedMark.setVisibility(View.VISIBLE);
        } else {
            vh.selectedMark.setVisibility(View.GONE);
        }

        // Entries marked enabled load straight from cachePath, with no check that a file exists
        // there.
        if (filterItem.enabled) {
            Glide.with(context)
                    .load(filterItem.cachePath)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(vh.thumb);
        } else {
            // If a thumbnail file is already on disk, it is loaded directly and no task is started
            // for this entry.
            if (file.exists()) {
                filterItem.cachePath = savePath;
                Glide.with(context)
                        .load(savePath)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(vh.thumb);
            } else {
                // No file exists yet, so the task gets the entry, the target path and file, and
                // iconBitmap as its input, and runs on the shared pool. Its callback is set on the
                // task, and the task is stored on the holder so a later rebind can cancel it.
                BitmapSaveTask task = new BitmapSaveTask(filterItem, savePath, file);
                task.executeOnExecutor(ThreadPoolManager.getInstance().executor, iconBitmap);
                task.listener = new FilterImageLoadCallback(this, filterItem, vh);
                vh.pendingTask = task;
            }
        }

        // The handler gets the FilterEffect itself rather than only its position.
        vh.itemView.setOnClickListener(new FilterItemClickListener(this, filterItem));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterHolder(inflater.inflate(R.layout.item_layout_filter_list, parent, false));
    }

    public class FilterHolder extends RecyclerView.ViewHolder {

        // 图标
        public ImageView thumb;

        // 滤镜名称
        public TextView title;

        // 可调整标记
        public ImageView selectedMark;

        // 当前缩略图任务
        public BitmapSaveTask pendingTask;

        public FilterHolder(@NonNull View v) {
            super(v);
            thumb = v.findViewById(R.id.thumb);
            title = v.findViewById(R.id.title);
            selectedMark = v.findViewById(R.id.selected_mark);
        }
    }

    public interface OnFilterClickListener {
        /**
         * Receives the position, the entry and the tapped row's view.
         */
        void onFilterClicked(int position, FilterEffect filterEffect, View itemView);
    }
}
