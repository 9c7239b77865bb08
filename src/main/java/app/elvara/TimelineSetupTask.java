/*
 * Runs after setFrames posts it and wires the editor UI to the current FramePlayer in order. First
 * come the frame adapter and layout on the recycler. Then the FrameTimeScale is built from the
 * same frames, and the elvara view is bound to it and sized from it. The listeners follow, and
 * openEditor runs last. timeline and frameAdapter are assigned before StickerListener is
 * installed, since its handlers read both.
 */
package app.elvara;

import lambdas.SoftwareCodecCheck;
import app.player.FramePlayer;
import app.timeline.FrameTimeScale;
import app.util2.FileUtils2;

import com.brivaza.gifmaker.bean.FrameEntity;
import com.brivaza.gifmaker.timeline.adapter.FrameAdapter;
import com.brivaza.gifmaker.timeline.view.ExactLinearLayoutLManager;
import com.brivaza.gifmaker.utils.FrameItemDecoration;

import java.util.List;

/**
 * Builds the frame strip, timeline scale and elvara row from the player's frames, then opens the
 * editor.
 */
public class TimelineSetupTask implements Runnable {
    public final PicturePlayerWrapper presenter;

    public TimelineSetupTask(PicturePlayerWrapper presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // Assumes editorController is the FramePlayer set by setFrames.
        FramePlayer framePlayer = (FramePlayer)presenter.editorController;
        List<FrameEntity> frames = framePlayer.frames;
        presenter.frameAdapter = new FrameAdapter(presenter.activity, frames);
        presenter.frameRecycler.setLayoutManager(new ExactLinearLayoutLManager(presenter.activity, 0, false));
        presenter.frameRecycler.setAdapter(presenter.frameAdapter);
        presenter.frameRecycler.addItemDecoration(new FrameItemDecoration());
        presenter.frameAdapter.listener = new FrameItemListener(presenter, framePlayer);
        // Built from the same frame list as the adapter, so strip items and timeline times match.
        presenter.timeline = new FrameTimeScale(framePlayer.frames);
        presenter.elvaraView.bindCalculate(presenter.timeline);
        // Width is the timeline width plus padding, the same formula onScale uses.
        presenter.elvaraView.setMinimumWidth(presenter.timeline.computeWidth() + FileUtils2.padding);
        presenter.elvaraView.setOnElvaraChangeListener(SoftwareCodecCheck.ELEVENTH_KIND);
        presenter.elvaraView.setOnElvaraListener(new StickerListener(presenter));
        // A draft built by the loading task becomes the editor's data.
        if (presenter.photoStore != null) {
            presenter.elvaraData = presenter.photoStore;
        }
        // Runs last, after elvaraData may have been replaced by the draft.
        presenter.openEditor();
    }
}
