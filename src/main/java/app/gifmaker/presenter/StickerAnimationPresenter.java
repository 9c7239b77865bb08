package app.gifmaker.presenter;

import app.gifmaker.core.StickerAnimationLoader;
import app.mvp.BasePresenter;

public class StickerAnimationPresenter extends BasePresenter {
    public StickerAnimationLoader listSource;

    public StickerAnimationPresenter() {
        super(2);
        // The source that AnimationMapper reloads from on each trigger.
        this.listSource = new StickerAnimationLoader();
    }
}
