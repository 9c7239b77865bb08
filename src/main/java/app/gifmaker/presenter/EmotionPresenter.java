package app.gifmaker.presenter;

import app.gif.view.EmotionListener;
import app.gifmaker.core.EmotionAssetReader;
import app.gifmaker.core.EmotionJsonParser;
import app.gifmaker.core.EmotionListConsumer;
import app.gifmaker.core.EmotionRepository;
import app.gifmaker.core.EmotionVipMapper;
import app.mvp.BasePresenter;
import io.reactivex.internal.functions.Functions;

/**
 * Loads the emotion list, starting from "emotion.json".
 */
public class EmotionPresenter extends BasePresenter {
    public EmotionRepository emotionLoader = new EmotionRepository();

    public EmotionPresenter() {
        super(2);
    }

    public void loadEmotions() {
        EmotionRepository loader = emotionLoader;
        EmotionListener presenter = new EmotionListener() {
        };
        // The reader, parser and mapper run in this order. The resulting disposable is stored on
        // the loader.
        loader.disposable = new za.h_2<>("emotion.json")
                .b(new EmotionAssetReader(loader))
                .b(new EmotionJsonParser(loader))
                .b(new EmotionVipMapper(loader))
                .c(pa.a_2.a())
                .f(hb.a_2.a)
                .d(new EmotionListConsumer(loader, presenter), Functions.c, Functions.a, Functions.b);
    }
}
