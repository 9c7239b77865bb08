/*
 * Applies a duration chosen in the frame-duration dialog to one frame or to every frame in the
 * list. It then refreshes timing in two places. The player given at construction gets new frame
 * times and is sought to 0. The presenter's editorController also gets new frame times, and its
 * frames then set the timeline view's minimum width.
 */
package app.elvara;

import app.player.FramePlayer;
import app.timing.FrameTiming;
import app.util2.FileUtils2;

import com.brivaza.gifmaker.bean.FrameEntity;
import com.brivaza.gifmaker.dialogs.FrameDurationDialog;

import java.util.List;

public final class DurationConfirmListener implements FrameDurationDialog.OnConfirmListener {
    public final FrameItemListener itemListener;
    public final List frames;
    public final FrameEntity frame;
    public final FramePlayer player;

    public DurationConfirmListener(FrameItemListener itemListener, List frames, FrameEntity frame, FramePlayer player) {
        this.itemListener = itemListener;
        this.frames = frames;
        this.frame = frame;
        this.player = player;
    }

    @Override
    public final void confirm(int duration, boolean applyAll) {
        FrameItemListener itemListener = this.itemListener;
        List frames = this.frames;
        FrameEntity frame = this.frame;
        FramePlayer player = this.player;
        if (applyAll) {
            // Every frame in the list is overwritten, including this.frame if it is in the list.
            for(Object o : frames) {
                ((FrameEntity)o).duration = duration;
            }
        } else {
            frame.duration = duration;
        }

        // Frame times are rebuilt only after the durations change, so the seek to 0 and the width
        // below use the new values.
        player.updateFrameTimes();
        player.seekTo(0L, false);
        PicturePlayerWrapper presenter = itemListener.presenter;
        FramePlayer player2 = (FramePlayer) presenter.editorController;
        player2.updateFrameTimes();
        presenter.frameAdapter.notifyDataSetChanged();
        float durationL = FrameTiming.totalDuration(player2.frames);
        // Width is scale times total duration plus padding: scale 0.1 and a total of 3000 give 300
        // plus padding.
        int width = (int) (presenter.elvaraView.getScale() * durationL + FileUtils2.padding);
        presenter.elvaraView.setMinimumWidth(width);
        presenter.elvaraView.validElvara();
    }
}
