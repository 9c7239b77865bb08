/*
 * Receives the hand-paint view's undo and redo availability and shows it on the paint sticker
 * fragment by setting the selected state of its undo and redo buttons.
 */
package app.ui.listeners;

import com.brivaza.gifmaker.handpaint.HandPaintView;
import com.brivaza.gifmaker.ui.fragments.operate.PaintStickerFragment;

public class HandPaintModeListener implements HandPaintView.OperateCallback {

    public final PaintStickerFragment paintStickerFragment;

    public HandPaintModeListener(PaintStickerFragment paintStickerFragment) {
        this.paintStickerFragment = paintStickerFragment;
    }

    @Override
    public void updateToolButtons(boolean isCanUndo, boolean isCanRedo) {
        paintStickerFragment.undoButton.setSelected(isCanUndo);
        paintStickerFragment.redoButton.setSelected(isCanRedo);
    }

}
