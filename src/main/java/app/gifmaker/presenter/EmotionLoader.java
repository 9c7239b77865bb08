/*
 * Starts an asynchronous load of the emotion list for this presenter. One file name is pushed
 * through the repository's reader, parser and mapper, and the result goes to an
 * EmotionListConsumer together with a ListenerOwner that leads back to this presenter.
 */
package app.gifmaker.presenter;

import app.gif.view.EmotionListener;
import app.gifmaker.core.EmotionAssetReader;
import app.gifmaker.core.EmotionJsonParser;
import app.gifmaker.core.EmotionListConsumer;
import app.gifmaker.core.EmotionRepository;
import app.gifmaker.core.EmotionVipMapper;
import app.mvp.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the emotion list, starting from "emotion.json".
 */
public class EmotionLoader extends BasePresenter {
    /**
     * The repository whose functions form the chain; each call to loadEmotions overwrites its
     * source with the new subscription.
     */
    public EmotionRepository emotionLoader = new EmotionRepository();

    public EmotionLoader() {
        super(2);
    }

    /**
     * subscribeOn puts the reading and parsing on an I/O thread, and observeOn delivers the
     * finished list on the main thread.
     */
    public void loadEmotions() {
        EmotionRepository loader = emotionLoader;
        // Wraps this presenter so that the consumer can reach its view.
        EmotionListener presenter = new ListenerOwner(this);
        // The reader, parser and mapper run in this order. The resulting disposable is stored on
        // the loader.
        loader.source = new ObservableJust<>("emotion.json")
                .map(new EmotionAssetReader(loader))
                .map(new EmotionJsonParser(loader))
                .map(new EmotionVipMapper(loader))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmotionListConsumer(loader, presenter), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
}
