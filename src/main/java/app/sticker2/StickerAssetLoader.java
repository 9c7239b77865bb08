package app.sticker2;

import android.content.res.AssetManager;

import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.bean.StickerSortBean;
import com.brivaza.gifmaker.bean.StickerSortBean.StickerBean;

import d7.StickerLoadCallback;

import io.reactivex.internal.functions.Functions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import hb.NoopConsumers;
import app.gif.view.NativeAdController;
import app.gif.view.StickerListView;
import app.gif.view.StickerSortCallback;
import oa.FileObservable;
import pa.MainThreadScheduler;
import qa.Disposable;
import sa.Callback2;
import sa.Mapper;
import za.MappedObservable;

/**
 * Lists sticker frames from an app asset folder named by the sort bean's extra value.
 */
public class StickerAssetLoader implements StickerSortCallback {

    public Disposable disposable;

    @Override
    public void loadStickers(StickerSortBean stickerSortBean, NativeAdController controller) {

        FileObservable observable = FileObservable.of(stickerSortBean.getExtra());
        Mapper<String, List<StickerBean>> filterFunction = new Mapper<String, List<StickerBean>>() {
            @Override
            public List<StickerBean> apply(String iconName) {
                // Runs on the background scheduler, off the main thread.
                AssetManager mgr = BaseApplication.instance.getAssets();
                List<StickerBean> result = new ArrayList<>();
                String[] stickersFrame;//获取所有的图片
                try {
                    // An asset listing error is only printed, and the list built so far is still
                    // delivered, possibly empty.
                    stickersFrame = mgr.list(iconName);
                    for(String frame : stickersFrame) {
                        StickerBean bean = new StickerBean();
                        // Asset-relative path "folder/frame".
                        bean.setPath(iconName + "/" + frame);
                        // Type 1 marks asset stickers; StickerFileLoader uses 0 for files.
                        bean.setType(1);
                        result.add(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return result;
            }
        };

        // Each call replaces the stored disposable, so release disposes only the latest load.
        // Results reach the view on the main thread.
        disposable = new MappedObservable<String,List<StickerBean>>(observable,filterFunction)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(NoopConsumers.BACKGROUND)
                .subscribe(new Callback2<List<StickerBean>>() {
                    @Override
                    public void accept(List<StickerBean> list) {
                       if(list != null) {
                           ((StickerListView) ((StickerLoadCallback) controller).presenter.view).showStickers(list);
                       }
                    }
                }, Functions.c, Functions.a, Functions.b);
    }

    @Override
    public void release() {
        if(disposable != null) {
            disposable.dispose();
        }
    }
}
