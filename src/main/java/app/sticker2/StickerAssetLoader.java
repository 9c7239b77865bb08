/*
 * Lists the sticker images bundled in the app's assets for one sticker category and hands them to
 * the sticker list view. loadStickers takes the category's extra value as an asset folder and
 * lists its entries on the IO scheduler. It wraps each entry as a StickerBean of type 1 with the
 * path folder/entry and delivers the list on the main thread. A new call, or release, disposes the
 * stored subscription, so an older load's result is not shown.
 */
package app.sticker2;

import android.content.res.AssetManager;

import com.brivaza.gifmaker.base.BaseApplication;
import com.brivaza.gifmaker.bean.StickerSortBean;
import com.brivaza.gifmaker.bean.StickerSortBean.StickerBean;

import app.gifmaker.presenter.StickerLoadCallback;

import io.reactivex.internal.functions.Functions;

import java.io.IOException;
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

public class StickerAssetLoader implements StickerSortCallback {

    /**
     * Subscription of the latest load; null until the first call.
     */
    public Disposable disposable;

    @Override
    public void loadStickers(StickerSortBean stickerSortBean, NativeAdController controller) {

        Observable<String> observable = Observable.just(stickerSortBean.getExtra());
        Function<String, List<StickerBean>> filterFunction = new Function<String, List<StickerBean>>() {
            @Override
            public List<StickerBean> apply(String iconName) {
                AssetManager mgr = BaseApplication.instance.getAssets();
                List<StickerBean> result = new ArrayList<>();
                String[] stickersFrame;//获取所有的图片
                try {
                    // If listing throws, the exception is printed and the empty list is returned,
                    // so the view still receives a list.
                    stickersFrame = mgr.list(iconName);
                    for(String frame : stickersFrame) {
                        StickerBean bean = new StickerBean();
                        // Paths stay relative to the assets root, so "cats" and "a.png" give
                        // "cats/a.png"; type 1 here, while StickerFileLoader uses 0.
                        bean.setPath(iconName + "/" + frame);
                        bean.setType(1);
                        result.add(bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return result;
            }
        };

        // Each call disposes the earlier load before storing the new disposable.
        // Results reach the view on the main thread.
        if(disposable != null) {
            disposable.dispose();
        }
        // subscribeOn puts the listing on Schedulers.io even though it comes after observeOn;
        // observeOn moves only the delivery to the main thread.
        disposable = new ObservableMap<String,List<StickerBean>>(observable,filterFunction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<StickerBean>>() {
                    @Override
                    public void accept(List<StickerBean> list) {
                       if(list != null) {
                           ((StickerListView) ((StickerLoadCallback) controller).presenter.view).showStickers(list);
                       }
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
