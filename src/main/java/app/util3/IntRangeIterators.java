/*
 * Returns an IntIterator over the closed range start to end, which is empty when start exceeds
 * end.
 */
package app.util3;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class IntRangeIterators {

    public static IntIterator intRangeIterator(int start, int end) {
        return new IntRange(start, end).iterator();
    }
}
