package app.collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A growable list of longs (time points), sortable in place. Sorting also drops repeated points,
 * so neighbouring points always span a time (a frame's end is the next frame's start).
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
        for (int i = values.size() - 1; i > 0; i--) {
            if (values.get(i).longValue() == values.get(i - 1).longValue()) {
                values.remove(i);
            }
        }
    }
}
