/*
 * Receives the eraser view's undo and redo availability and shows it through the selected state of
 * the fragment's undo and redo buttons, so the buttons' styling tracks whether each action is
 * possible.
 */
package app.ui.listeners;

import com.brivaza.gifmaker.handpaint.EraserView;
import com.brivaza.gifmaker.ui.fragments.operate.EraserFragment;

public class EraserToolListener implements EraserView.OperateCallback {

    public final EraserFragment eraserFragment;

    public EraserToolListener(EraserFragment eraserFragment) {
        this.eraserFragment = eraserFragment;
    }

    @Override
    public void updateToolButtons(boolean isCanUndo, boolean isCanRedo) {
        eraserFragment.undoButton.setSelected(isCanUndo);
        eraserFragment.redoButton.setSelected(isCanRedo);
    }
}
