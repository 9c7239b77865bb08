/*
 * RxJava map step that replaces a StickerAnimationLoader with whatever its loadAnimations call
 * returns, for ElvaraPresenter.openEditor.
 */
package app.elvara;

import app.gifmaker.core.StickerAnimationLoader;

public class ElvaraDataMapper implements io.reactivex.functions.Function {

    public ElvaraDataMapper(ElvaraPresenter presenter) {

    }

    @Override
    public Object apply(Object o) {
        StickerAnimationLoader loader = (StickerAnimationLoader) o;
        return loader.loadAnimations();
    }

}
