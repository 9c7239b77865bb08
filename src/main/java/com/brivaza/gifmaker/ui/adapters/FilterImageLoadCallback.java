/*
 * Receives the path of a saved filter preview bitmap, stores it on the filter effect as its cache
 * path, and loads that file into the row's thumbnail with Glide. The image is clipped to a circle.
 */
package com.brivaza.gifmaker.ui.adapters;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.brivaza.gifmaker.base.BaseApplication;

import app.editor.FilterEffect;
import app.gif.task.BitmapSaveTask;

/**
 * 滤镜框
 */
public class FilterImageLoadCallback implements BitmapSaveTask.ResultListener {


    public final FilterEffect filter;
    public final FilterAdapter.FilterHolder holder;

    public FilterImageLoadCallback(FilterAdapter filterAdapter, FilterEffect filter, FilterAdapter.FilterHolder holder) {
        this.filter = filter;
        this.holder = holder;
    }


    /**
     * CircleCrop replaces the rounded-corner transform used for the full filter list, so these
     * thumbnails come out round.
     */
    @Override
    public void onResult(String path) {
        filter.cachePath = path;
        Glide.with(BaseApplication.appContext)
                .asDrawable()
                .load(path)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.thumb);
    }

}
