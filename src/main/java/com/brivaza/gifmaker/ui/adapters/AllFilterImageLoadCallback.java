/*
 * Takes the file path reported when a filter preview bitmap has been saved, keeps it on the filter
 * effect, and shows that file in the row's thumbnail. Glide loads it with corners rounded by 3 dp,
 * converted to pixels.
 */
package com.brivaza.gifmaker.ui.adapters;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.brivaza.gifmaker.base.BaseApplication;

import app.util.FileUtils2;
import app.editor.FilterEffect;
import app.gif.task.BitmapSaveTask;

/**
 * 过滤器图片加载监听器
 */
public class AllFilterImageLoadCallback implements BitmapSaveTask.ResultListener {


    public final FilterEffect filter;
    public final AllFilterAdapter.AllFilterHolder holder;

    public AllFilterImageLoadCallback(AllFilterAdapter allFilterAdapter, FilterEffect filter, AllFilterAdapter.AllFilterHolder holder) {
        this.filter = filter;
        this.holder = holder;
    }


    /**
     * The thumbnail shows the saved file itself, so the path must point to a finished, readable
     * image.
     */
    @Override
    public void onResult(String path) {
        filter.cachePath = path;
        // Using the application context ties the load to the app's lifecycle rather than to any
        // activity.
        Glide.with(BaseApplication.appContext)
                .asDrawable()
                .load(path)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(FileUtils2.dpToPx(3))))
                .into(holder.thumb);
    }
}
