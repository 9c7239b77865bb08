/*
 * Acts on sticker menu picks for the one sticker the menu was opened with, updating both the
 * sticker view and the timeline. Deleting also writes the bank back to the stored item through
 * syncBankToData. A time edit pauses playback and opens StickerTimeDialog, limited to the
 * presenter's startTime and endTime, with StickerTimeListener as its callback.
 */
package app.elvara;

import com.brivaza.gifmaker.dialogs.StickerTimeDialog;
import com.brivaza.gifmaker.ui.activities.MainActivity;
import com.brivaza.gifmaker.ui.fragments.elvara.StickerMenuFragment;

import app.editor.StickerItem;
import sticker2.Sticker;

public class StickerSelectListener implements StickerMenuFragment.MenuListener {

    public final ElvaraPresenter outer;
    public final Sticker sticker;

    public StickerSelectListener(ElvaraPresenter presenter, Sticker sticker) {
        this.outer = presenter;
        this.sticker = sticker;
    }

    /**
     * Menu types: 0 close, 1 delete, 2 time span, 3 animations, 4 move up, 5 move down, 6 text
     * style.
     */
    @Override
    public void onMenuItemSelect(StickerMenuFragment menu, StickerItem item) {
        switch (item.type) {
            case 0:
                outer.stickerView.clearSelection();
                outer.elvaraView.clearSelectedStatus();
                outer.removeStickerMenu();
                break;
            case 1:
                // The sticker leaves both views and its menu before syncBankToData runs, so the
                // rebuilt stored lists no longer hold it.
                outer.elvaraView.deleteElvara(sticker);
                outer.stickerView.removeSticker(sticker);
                outer.removeStickerMenu();
                outer.syncBankToData();
                break;
            case 2: {
                // pauseEditing stops the player and the timeline's auto scroll before the dialog
                // opens.
                outer.pauseEditing();
                StickerTimeDialog dialog = new StickerTimeDialog();
                dialog.sticker = sticker;
                dialog.minTime = outer.startTime;
                dialog.maxTime = outer.endTime;
                dialog.callback = new StickerTimeListener(this, sticker);
                dialog.show(outer.activity.getSupportFragmentManager(), "StickerTimeDialog");
                break;
            }
            // The animation choice is shown inside the menu itself, so the menu stays open.
            case 3:
                menu.showAnimationFragment();
                break;
            case 4:
            case 5:
                // the sticker's row moves, and with it the sticker's place in the drawing order
                outer.elvaraView.selectElvara(sticker);
                outer.elvaraView.selectRow(-1);
                if (item.type == 4) {
                    outer.elvaraView.moveRowUp();
                } else {
                    outer.elvaraView.moveRowDown();
                }
                // Clears the row choice so that no row stays chosen once the move is done.
                outer.elvaraView.unchooseRow();
                break;
            // Text style editing is handed to the activity along with this sticker.
            case 6:
                MainActivity.selectElvara(outer.activity, sticker);
                break;
        }
    }
}
