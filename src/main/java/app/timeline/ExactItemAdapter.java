package app.timeline;

/**
 * A RecyclerView adapter that knows the exact width of its items, so a layout manager can compute
 * scroll offsets and ranges from item sizes instead of estimating them from the visible children.
 */
public interface ExactItemAdapter {

    /**
     * The summed width of the items at positions begin (inclusive) to end (exclusive).
     */
    int sumItemWidths(int orientation, int begin, int end);

    /**
     * The size of the item range [begin, end) along the given orientation.
     */
    default int getRangeSize(int orientation, int begin, int end) {
        return sumItemWidths(orientation, begin, end);
    }
}
