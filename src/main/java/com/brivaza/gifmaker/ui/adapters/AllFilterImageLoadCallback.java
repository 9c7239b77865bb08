package com.brivaza.gifmaker.ui.adapters;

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

    /**
     * The adapter argument is not kept; only the filter and the holder whose thumb is passed on
     * with the result are stored.
     */
    public AllFilterImageLoadCallback(AllFilterAdapter allFilterAdapter, FilterEffect filter, AllFilterAdapter.AllFilterHolder holder) {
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
                .b(q2.e_2.w(new g2.s_2(FileUtils2.dpToPx(3))))
                .D(holder.thumb);
    }
}
