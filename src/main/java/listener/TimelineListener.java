package listener;

import com.brivaza.gifmaker.timeline.bean.ElvaraBean;

import java.util.List;

import sticker2.Sticker;

/**
 * Events of the sticker timeline (ElvaraView) in the video editor.
 */
public interface TimelineListener {

    /**
     * A row was tapped at the given position.
     */
    void onItemSelected(int position);

    /**
     * The timeline was pinched to the given zoom.
     */
    void onScale(float percent);

    /**
     * A bar was tapped and is now the selected one.
     */
    void onItemSelected(ElvaraBean bean, boolean fromList);

    /**
     * The selected bar is being dragged as a whole; currentX is the touch x.
     */
    void onItemDragging(ElvaraBean bean, float dxOffset, float dyOffset, float currentX);

    /**
     * An edge of the selected bar is being dragged; left and right are the bar's current edges.
     */
    void onRangeDragging(ElvaraBean bean, float left, float right, float currentX);

    /**
     * The bar moved from one row to another.
     */
    void onItemMoved(ElvaraBean bean, int fromPosition, int toPosition);

    /**
     * A drag of the bar or its edges ended; the bar's scaledRect holds its final place.
     */
    void onRangeChanged(ElvaraBean bean, int position);

    /**
     * A tap on no bar cleared the selection.
     */
    void onClearSelection();

    /**
     * A row was chosen for the row menu.
     */
    void onAddClicked();

    /**
     * A touch on the timeline began.
     */
    void onEditStart();

    /**
     * A touch on the timeline ended.
     */
    void onEditEnd();

    /**
     * The rows changed their order or lost stickers; the list is the new drawing order.
     */
    void onBankChanged(List<Sticker> stickers);
}
