package com.brivaza.gifmaker.ui.adapters;

import com.brivaza.gifmaker.base.BaseApplication;

import app.editor.FilterEffect;
import app.gif.task.BitmapSaveTask;

/**
 * 滤镜框
 */
public class FilterImageLoadCallback implements BitmapSaveTask.ResultListener {


    public final FilterEffect filter;
    public final FilterAdapter.FilterHolder holder;

    /**
     * The adapter argument is not kept; only the filter and its holder are stored.
     */
    public FilterImageLoadCallback(FilterAdapter filterAdapter, FilterEffect filter, FilterAdapter.FilterHolder holder) {
        this.filter = filter;
        this.holder = holder;
    }


    @Override
    public void onResult(String path) {
        // The saved path is recorded on the filter before it is handed on with holder.thumb.
        filter.cachePath = path;
        t1.b_2.f(BaseApplication.appContext)
                .k()
                .F(path)
                .b(q2.e_2.w(new g2.k_2()))
                .D(holder.thumb);
    }

}
