package editor;

import app.elvara.ElvaraPresenter;

import com.brivaza.gifmaker.ui.fragments.elvara.RowMenuFragment;

/**
 * Connects the row menu to the editor that opened it: a picked track is chosen on the timeline,
 * and the menu's buttons act on the editor's timeline rows.
 */
public class RowMenuHost implements RowMenuFragment.RowMenuOwner {

    public final ElvaraPresenter outer;

    public RowMenuHost(ElvaraPresenter outer) {
        this.outer = outer;
    }

    @Override
    public void onTrack(int track) {
        outer.elvaraView.selectRow(track);
    }
}
