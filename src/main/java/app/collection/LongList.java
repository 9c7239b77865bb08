package app.collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A growable list of longs (time points), sortable in place.
 */
public class LongList {
    public final List<Long> values;

    public LongList(int initialCapacity) {
        values = new ArrayList<>(initialCapacity);
    }

    public void add(long value) {
        values.add(value);
    }

    public void sort() {
        Collections.sort(values);
    }
}
