/*
 * Rx consumer that passes a received emotion list to showEmotions on the view reached through the
 * listener's outer.view.
 */
package app.gifmaker.core;

import app.context.ContextProvider;
import app.gif.view.EmotionView;
import app.gif.view.EmotionViewRef;

import app.gifmaker.presenter.ListenerOwner;

import java.util.List;

public class EmotionListConsumer implements io.reactivex.functions.Consumer {

    public final EmotionViewRef listener;

    public EmotionListConsumer(EmotionRepository repo, EmotionViewRef listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object obj) {

        // The listener must be a ListenerOwner whose outer.view is an EmotionView, or a cast
        // throws ClassCastException.
        List list = (List) obj;
        ((EmotionView) ((ContextProvider) ((ListenerOwner) this.listener).outer.view)).showEmotions(list);
    }
}
