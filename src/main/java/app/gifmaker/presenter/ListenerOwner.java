package app.gifmaker.presenter;

import app.gif.view.EmotionListener;

/**
 * The listener an EmotionLoader hands to its load chain; the loaded list reaches the loader's view
 * through outer.
 */
public class ListenerOwner implements EmotionListener {

    public final EmotionLoader outer;

    public ListenerOwner(EmotionLoader outer) {
        this.outer = outer;
    }
}
