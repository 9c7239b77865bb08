package app.listeners;

import app.elvara.ElvaraPresenter;

import com.brivaza.gifmaker.ui.activities.MainActivity;

/**
 * Keeps the main activity reference for elvara editor callbacks.
 */
public class MainActivityHolder implements ElvaraPresenter.EditorListener {

    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The editor stopped playing on its own; the play button shows the paused state.
     */
    @Override
    public void onUpdate() {
        activity.playButton.setSelected(true);
    }

    /**
     * The editor is left; with save the current stickers are written to the draft first.
     */
    @Override
    public void onExit(boolean save) {
        if (save) {
            ((ElvaraPresenter) activity.modeController).syncBankToData();
        }
        activity.finish();
    }
}
