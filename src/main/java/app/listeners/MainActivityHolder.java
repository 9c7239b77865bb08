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
}
