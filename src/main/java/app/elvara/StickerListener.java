/*
 * Handles the elvara row's callbacks for the presenter. Bounds and resize events turn pixel edges
 * into sticker times through the presenter's timeline. Drag start pauses editing, and scale events
 * rescale the timeline, the row width and the frame strip together. Several handlers read timeline
 * and frameAdapter, which TimelineSetupTask sets before it installs this listener.
 */
package app.elvara;

import android.graphics.RectF;

import app.listener.ElvaraListener;
import app.sticker.StickerTimeInfo;
import app.util2.FileUtils2;

import com.brivaza.gifmaker.sticker.StickerView;
import com.brivaza.gifmaker.timeline.bean.ElvaraBean;

import java.util.List;

import sticker2.Sticker;

/**
 * Keeps each sticker's start and end times in step with its elvara rectangle on the timeline.
 */
public class StickerListener implements ElvaraListener {
    public final PicturePlayerWrapper presenter;

    public StickerListener(PicturePlayerWrapper presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onElvaraBoundsChanged(ElvaraBean elvaraBean, int index) {
        StickerTimeInfo data = elvaraBean.data;
        RectF rect = elvaraBean.scaledRect;
        // Half the padding comes off each edge, matching updateProgress: a left edge of 350 with
        // padding 200 is read at 250.
        int startTime = presenter.timeline.ceilTimeAt(rect.left - FileUtils2.padding / 2);
        int endTime = presenter.timeline.ceilTimeAt(rect.right - FileUtils2.padding / 2);
        data.setStartTime(startTime);
        data.setEndTime(endTime);
        presenter.stickerView.invalidate();
    }

    @Override
    public void onElvaraClicked(ElvaraBean elvaraBean, int index, int value) {
    }

    @Override
    public void onElvaraMoved(ElvaraBean elvaraBean, float left, float right, float value) {
    }

    @Override
    public void onElvaraRemoved(ElvaraBean elvaraBean, boolean removed) {
        Sticker data = elvaraBean.data;
        // A removed bar reselects its sticker and reopens the sticker menu.
        presenter.stickerView.selectSticker(data);
        presenter.showStickerMenu();
    }

    @Override
    public void onElvaraResized(ElvaraBean elvaraBean, float left, float right, float value) {
        StickerTimeInfo data = elvaraBean.data;
        // Same conversion as onElvaraBoundsChanged, but uses the edges passed in rather than the
        // bean's scaled rectangle.
        int startTime = presenter.timeline.ceilTimeAt(left - FileUtils2.padding / 2);
        int endTime = presenter.timeline.ceilTimeAt(right - FileUtils2.padding / 2);
        data.setStartTime(startTime);
        data.setEndTime(endTime);
        presenter.stickerView.invalidate();
    }

    @Override
    public void onDragEnded() {
        presenter.removeRowMenu();
    }

    @Override
    public void onDragStarted() {
        presenter.pauseEditing();
        presenter.activity.findViewById(0x7F090183).setSelected(true);
    }

    @Override
    public void onFrameSelected(int index) {
    }

    @Override
    public void onFrameTouched() {
        presenter.showRowMenu();
    }

    @Override
    public void onScale(float scale) {
        // Scale must reach the timeline before its width is recomputed for the row.
        presenter.timeline.scale = scale;
        presenter.elvaraView.setMinimumWidth(presenter.timeline.computeWidth() + FileUtils2.padding);
        presenter.frameAdapter.scale = scale;
        presenter.frameAdapter.notifyDataSetChanged();
        // Rescrolls to the current position under the new scale, so the view stays on the same
        // time.
        presenter.updateProgress(presenter.editorController.getCurrentPosition());
    }

    @Override
    public void onStickersChanged(List<Sticker> stickers) {
        StickerView stickerView = presenter.stickerView;
        // The bank is cleared and refilled in place, so stickers missing from the new list are
        // dropped.
        stickerView.bank.clear();
        stickerView.bank.addAll(stickers);
        stickerView.invalidate();
    }

    @Override
    public void onTouchReleased() {
        // A release clears the selection and closes the sticker menu together.
        presenter.stickerView.clearSelection();
        presenter.removeStickerMenu();
    }
}
