package app.listener;

import com.brivaza.gifmaker.timeline.bean.ElvaraBean;

import java.util.List;

import sticker2.Sticker;

/**
 * Events of the sticker timeline (ElvaraView) in the picture editor.
 */
public interface ElvaraListener {

    /**
     * A drag of the bar or its edges ended; the bar's scaledRect holds its final place.
     */
    void onElvaraBoundsChanged(ElvaraBean elvaraBean, int index);

    /**
     * The bar moved from row index to row value.
     */
    void onElvaraClicked(ElvaraBean elvaraBean, int index, int value);

    /**
     * The selected bar is being dragged as a whole; value is the touch x.
     */
    void onElvaraMoved(ElvaraBean elvaraBean, float left, float right, float value);

    /**
     * A bar was tapped and is now the selected one.
     */
    void onElvaraRemoved(ElvaraBean elvaraBean, boolean removed);

    /**
     * An edge of the selected bar is being dragged; left and right are the bar's current edges.
     */
    void onElvaraResized(ElvaraBean elvaraBean, float left, float right, float value);

    /**
     * A touch on the timeline ended.
     */
    void onDragEnded();

    /**
     * A touch on the timeline began.
     */
    void onDragStarted();

    /**
     * A row was tapped at the given position.
     */
    void onFrameSelected(int index);

    /**
     * A row was chosen for the row menu.
     */
    void onFrameTouched();

    /**
     * The timeline was pinched to the given zoom.
     */
    void onScale(float scale);

    /**
     * The rows changed their order or lost stickers; the list is the new drawing order.
     */
    void onStickersChanged(List<Sticker> stickers);

    /**
     * A tap on no bar cleared the selection.
     */
    void onTouchReleased();
}
