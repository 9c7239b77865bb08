/*
 * Pairs a payload with an order number. compareTo sorts ascending by order (2 against 5 gives -1)
 * and throws ClassCastException for other types.
 */
package app.sticker.playback;

public class PlaybackItem implements Comparable {

    /**
     * 具体item对象
     */
    public Object payload;

    /**
     * 序号
     */
    public int order;

    @Override
    public int compareTo(Object o) {
        PlaybackItem item = (PlaybackItem) o;
        if ((this.order > item.order)) {
            return 1;
        } else if (this.order < item.order) {
            return -1;
        }
        return 0;
    }
}
