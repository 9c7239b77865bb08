package app.gifmaker.presenter;

import app.gifmaker.core.StickerAnimationLoader;
import app.mvp.BasePresenter;

public class ListPresenter extends BasePresenter {
    public StickerAnimationLoader listSource;

    public ListPresenter() {
        super(2);
        // The source that ReloadMapper reloads from on each trigger.
        this.listSource = new StickerAnimationLoader();
    }
}
