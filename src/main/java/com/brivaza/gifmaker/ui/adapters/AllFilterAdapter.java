/*
 * Builds the full list of image filters once and shows each filter as a row with its name and a
 * thumbnail with rounded corners. The constructor fills filterItems with an unfiltered entry
 * first, then one entry per GPUImageFilterTools.FilterType in enum order. Binding loads the
 * thumbnail from the entry's cachePath when the entry is enabled or the file exists. Otherwise it
 * hands the shared asset icon to a background BitmapSaveTask and keeps that task on the holder, so
 * a recycled row can cancel it.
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
import app.util.FileUtils2;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部滤镜
 */
public class AllFilterAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<FilterEffect> filterItems;

    public LayoutInflater inflater;

    public GPUImageFilterTools.FilterType[] filterTypes;

    public GPUImageFilterTools filterTools;

    public Bitmap iconBitmap;

    /**
     * 点击事件
     */
    public AllFilterAdapter.OnFilterSelectedListener listener;

    public AllFilterAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The enum fixes both the number and the order of the rows after the first; for example,
        // the constant at ordinal k lands at position k + 1.
        this.filterTypes = GPUImageFilterTools.FilterType.values();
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
        // Every built entry is shown: the unfiltered one plus one per filter type.
        return filterItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AllFilterHolder vh = (AllFilterHolder) holder;
        FilterEffect filterItem = filterItems.get(position);
        // A recycled holder can still own a task started for the filter it showed before. That
        // task is cancelled without interrupting its thread and then dropped, while a task for
        // this same filter is left running.
        if (vh.pendingTask != null && vh.pendingTask.bitmapSource != filterItem) {
            vh.pendingTask.cancel(false);
            vh.pendingTask = null;
        }
        vh.title.setText(filterItem.sourceName);

        String savePath = filterItem.cachePath;

        File file = new File(savePath);
        // Entries marked enabled load straight from cachePath, with no check that a file exists
        // there.
        if (filterItem.enabled) {
            Glide.with(context)
                    .load(filterItem.cachePath)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(FileUtils2.dpToPx(3))))
                    .into(vh.thumb);
        } else {
            // If a thumbnail file is already on disk, it is loaded directly and no task is started
            // for this entry.
            if (file.exists()) {
                filterItem.cachePath = savePath;
                Glide.with(context)
                        .load(savePath)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(FileUtils2.dpToPx(3))))
                        .into(vh.thumb);
            } else {
                // No file exists yet, so the task gets the entry, the target path and file, and
                // iconBitmap as its input, and runs on the shared pool. Its callback is set on the
                // task, and the task is stored on the holder so a later rebind can cancel it.
                BitmapSaveTask task = new BitmapSaveTask(filterItem, savePath, file);
                task.executeOnExecutor(ThreadPoolManager.getInstance().executor, iconBitmap);
                task.listener = new AllFilterImageLoadCallback(this, filterItem, vh);
                vh.pendingTask = task;
            }
        }

        // The click handler is given the bound position, so position 0 means the unfiltered
        // choice.
        vh.itemView.setOnClickListener(new AllFilterItemClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AllFilterHolder(inflater.inflate(R.layout.item_layout_filter_list_new, parent, false));
    }

    public class AllFilterHolder extends RecyclerView.ViewHolder {

        // 图标
        public ImageView thumb;

        // 滤镜名称
        public TextView title;

        // 当前缩略图任务
        public BitmapSaveTask pendingTask;

        public AllFilterHolder(@NonNull View v) {
            super(v);
            thumb = v.findViewById(R.id.thumb);
            title = v.findViewById(R.id.title);
        }
    }

    public interface OnFilterSelectedListener {
        /**
         * A filter row was tapped; position 0 is the unfiltered entry. Hosts that only list the
         * filters leave this as it is.
         */
        default void onFilterSelected(int position) {
        }
    }
}
