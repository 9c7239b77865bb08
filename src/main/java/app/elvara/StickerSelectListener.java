package app.elvara;

import com.brivaza.gifmaker.ui.fragments.elvara.StickerMenuFragment;

import sticker2.Sticker;

/**
 * Sticker menu listener tied to one presenter and the sticker that was selected when the menu
 * opened.
 */
public class StickerSelectListener implements StickerMenuFragment.MenuListener {

    public final ElvaraPresenter presenter;
    public final Sticker sticker;

    public StickerSelectListener(ElvaraPresenter presenter, Sticker sticker) {
        this.presenter = presenter;
        this.sticker = sticker;
    }

}
