/*
 * Routes timeline view events to VideoElvaraPresenter. Zooming resets the timeline width, rebuilds
 * the thumbnail strip and scrolls back to the player's position. Range edits turn handle pixel
 * positions into sticker times through the presenter's timeScale, a selection shows the sticker
 * menu, and a bank change replaces the sticker view's bank with the new order. Several events are
 * left with empty bodies.
 */
package app.elvara;

import android.graphics.RectF;

import com.brivaza.gifmaker.bean.ThumbnailHolder;
import com.brivaza.gifmaker.timeline.bean.ElvaraBean;

import app.player.Player;
import app.timeline.FixedTimeScale;
import app.util2.FileUtils2;
import app.sticker.StickerTimeInfo;
import listener.TimelineListener;
import sticker2.Sticker;

import java.util.List;

public class TimelineCallback implements TimelineListener {

    public final VideoElvaraPresenter presenter;

    public TimelineCallback(VideoElvaraPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onScale(float percent) {
        // Zoom is ignored until onSizeReady has built timeScale and init has set the player.
        FixedTimeScale timeScale    = presenter.timeScale;
        if (timeScale == null) return;

        Player controller = presenter.editorController;
        if (controller == null) return;

        /*计算缩放后的时间轴*/
        timeScale.zoom = percent;
        // computeWidth reflects the new zoom, and the timeline's minimum width adds one
        // HANDLE_WIDTH to it.
        int width   = timeScale.computeWidth() + FileUtils2.HANDLE_WIDTH;
        presenter.elvaraView.setMinimumWidth(width);
        /*计算缩放后的缩略图列表*/
        if (presenter.frameAdapter != null && presenter.timeScale != null
                && presenter.thumbnails != null && presenter.thumbnailCache != null) {
            // The cache is refilled with the same holder objects, so setPercent below also changes
            // the entries held in thumbnails.
            presenter.thumbnailCache.clear();
            // One thumbnail per base unit of the scaled track, rounded up; for example, frameRate
            // times zoom of 3.4 gives 4 thumbnails.
            int thumbCount = (int) Math
                    .ceil(timeScale.frameRate * timeScale.zoom);
            float frameS    = presenter.thumbnails.size() * 1f / thumbCount;
            for (int i = 0; i < thumbCount; i++) {
                // Source holders are spread evenly over the full list: 10 thumbnails into 4 slots
                // gives frameS 2.5 and indices 0, 2, 5 and 7.
                int index       = (int) (i * frameS);
                ThumbnailHolder state    = presenter.thumbnails.get(index);
                if (i != thumbCount - 1) {
                    state.setPercent(1f);
                } else {
                    // 删除不需要的部分 = （期望 - 原来）/ 单位宽度
                    int elapsedWidth    = (int) Math.ceil(timeScale.frameRate * timeScale.zoom)
                            * FixedTimeScale.BASE_UNIT;
                    // percentT is how much of the last base unit lies past the track. If
                    // computeWidth is 3.4 units while 4 units were laid out, percentT is 0.6 and
                    // the last thumbnail shows 0.4 of its width.
                    float percentT  = (elapsedWidth - timeScale.computeWidth()) * 1f
                            / FixedTimeScale.BASE_UNIT;
                    state.setPercent(1f - percentT);
                }
                presenter.thumbnailCache.add(state);
            }
            presenter.frameAdapter.setData(presenter.thumbnailCache);
        }
        /*应用视频的播放位置*/
        long time   = controller.getCurrentPosition();
        // After the width change the same time sits at a new offset, so the timeline is scrolled
        // to the player's current position again.
        presenter.scrollToTime(time);
    }

    @Override
    public void onItemSelected(ElvaraBean bean, boolean fromList) {
        Sticker sticker = bean.data;
        presenter.stickerView.selectSticker(sticker);
        presenter.showStickerMenu();
    }

    @Override
    public void onItemDragging(ElvaraBean bean, float dxOffset, float dyOffset, float currentX) {
    }

    @Override
    public void onRangeDragging(ElvaraBean bean, float tlX, float tlY, float trX) {
        StickerTimeInfo sticker = bean.data;
        // Half a handle width, by integer division, is taken off each x before ceilTimeAt turns it
        // into a time, rounding up.
        int timeStart   = presenter.timeScale.ceilTimeAt(tlX - FileUtils2.HANDLE_WIDTH / 2);
        int timeEnd     = presenter.timeScale.ceilTimeAt(tlY - FileUtils2.HANDLE_WIDTH / 2);
        // Times change live during the drag, and invalidate redraws the stickers with the new
        // range.
        sticker.setStartTime(timeStart);
        sticker.setEndTime(timeEnd);
        presenter.stickerView.invalidate();
    }

    @Override
    public void onItemMoved(ElvaraBean bean, int fromPosition, int toPosition) {
    }

    @Override
    public void onRangeChanged(ElvaraBean bean, int position) {
        StickerTimeInfo sticker = bean.data;
        // On release, the times come from the scaled rectangle's left and right edges, each less
        // half a handle width.
        RectF mrgItemR  = bean.scaledRect;
        // 去掉手柄宽度的一半
        float endL  = mrgItemR.left - FileUtils2.HANDLE_WIDTH / 2;
        float endR  = mrgItemR.right - FileUtils2.HANDLE_WIDTH / 2;
        int timeStart   = presenter.timeScale.ceilTimeAt(endL);
        int timeEnd     = presenter.timeScale.ceilTimeAt(endR);
        sticker.setStartTime(timeStart);
        sticker.setEndTime(timeEnd);
        presenter.stickerView.invalidate();
    }

    @Override
    public void onClearSelection() {
        presenter.stickerView.clearSelection();
        presenter.removeStickerMenu();
    }

    @Override
    public void onAddClicked() {
        presenter.showRowMenu();
    }

    @Override
    public void onEditStart() {
        presenter.pauseEditing();
    }

    @Override
    public void onEditEnd() {
        presenter.removeRowMenu();
    }

    @Override
    public void onBankChanged(List<Sticker> stickers) {
        // The bank list is refilled in place rather than replaced, so the sticker view keeps the
        // same list object; the new order becomes the view's drawing order.
        List<Sticker> bank  = presenter.stickerView.bank;
        bank.clear();
        bank.addAll(stickers);
        presenter.stickerView.invalidate();
    }

}
