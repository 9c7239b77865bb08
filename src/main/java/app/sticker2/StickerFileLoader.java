/*
 * Lists the sticker images stored on disk for one sticker category and shows them in the sticker
 * list view. FileUtils.getDirPath turns the category's extra value into a directory path, and that
 * directory's entries are listed on the IO scheduler. Each entry becomes a StickerBean of type 0
 * with the path root/entry, and the list is delivered on the main thread. A new call, or release,
 * disposes the previous subscription, so only the latest load reaches the view.
 */
package app.sticker2;

import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.bean.StickerSortBean;
import com.brivaza.gifmaker.bean.StickerSortBean.StickerBean;
import com.valdano.library.utils.FileUtils;

import app.gifmaker.presenter.StickerLoadCallback;

import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import app.gif.view.NativeAdController;
import app.gif.view.StickerListView;
import app.gif.view.StickerSortCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableMap;

public class StickerFileLoader implements StickerSortCallback {

    /**
     * Subscription of the latest load; null until the first call.
     */
    public Disposable disposable;

    @Override
    public void loadStickers(StickerSortBean bean, NativeAdController controller) {
        Observable<String> observable = Observable.just(bean.getExtra());
        Function<String, List<StickerBean>> filterFunction = new Function<String, List<StickerBean>>() {
            @Override
            public List<StickerBean> apply(String iconName) {
                String root = FileUtils.getDirPath(BaseApplication.instance,iconName,false);

                File files = new File(root);
                List<StickerBean> result = new ArrayList<>();
                // File.list returns null when the path is not a readable directory, so a missing
                // folder gives an empty list instead of an error.
                String[] stickersFrame = files.list();
                if(stickersFrame == null || stickersFrame.length == 0) {
                    return result;
                }
                //获取所有的图片
                for(String frame : stickersFrame) {
                    StickerBean stickerBean = new StickerBean();
                    // Paths are built from the resolved root, so a root of "/x/cats" and the entry
                    // "a.png" give "/x/cats/a.png"; type 0 here, while StickerAssetLoader uses 1.
                    stickerBean.setPath(root + "/" + frame);
                    stickerBean.setType(0);
                    result.add(stickerBean);
                }
               return result;
            }
        };

        // Each call disposes the previous load before replacing the stored disposable.
        // Results reach the view on the main thread.
        if(disposable != null) {
            disposable.dispose();
        }
        // subscribeOn runs the listing on Schedulers.io, and observeOn delivers the result on the
        // main thread.
        disposable = new ObservableMap<String,List<StickerBean>>(observable,filterFunction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<StickerBean>>() {
                    @Override
                    public void accept(List<StickerBean> list) {
                        ((StickerListView) ((StickerLoadCallback) controller).presenter.view).showStickers(list);
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void release() {
        // The field is not cleared, and a later loadStickers disposes it again, which has no
        // further effect.
        if(disposable != null) {
            disposable.dispose();
        }
    }
}
