package app.sticker2;

import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.bean.StickerSortBean;
import com.brivaza.gifmaker.bean.StickerSortBean.StickerBean;
import com.valdano.library.utils.FileUtils;

import d7.StickerLoadCallback;

import io.reactivex.internal.functions.Functions;

import java.io.File;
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
 * Lists sticker frames from a directory on storage named by the sort bean's extra value.
 */
public class StickerFileLoader implements StickerSortCallback {

    public Disposable disposable;

    @Override
    public void loadStickers(StickerSortBean bean, NativeAdController controller) {
        FileObservable observable = FileObservable.of(bean.getExtra());
        Mapper<String, List<StickerBean>> filterFunction = new Mapper<String, List<StickerBean>>() {
            @Override
            public List<StickerBean> apply(String iconName) {
                // The directory comes from FileUtils.getDirPath for this folder name.
                String root = FileUtils.getDirPath(BaseApplication.instance,iconName,false);

                File files = new File(root);
                List<StickerBean> result = new ArrayList<>();
                // File.list gives null when root is not a readable directory, and guarantees no
                // order.
                String[] stickersFrame = files.list();
                if(stickersFrame == null || stickersFrame.length == 0) {
                    // A missing or empty folder yields an empty list, never null.
                    return result;
                }
                //获取所有的图片
                for(String frame : stickersFrame) {
                    StickerBean stickerBean = new StickerBean();
                    // Full path under root, unlike the relative asset paths of StickerAssetLoader.
                    stickerBean.setPath(root + "/" + frame);
                    // Type 0 marks file stickers; StickerAssetLoader uses 1.
                    stickerBean.setType(0);
                    result.add(stickerBean);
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
                        ((StickerListView) ((StickerLoadCallback) controller).presenter.view).showStickers(list);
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
