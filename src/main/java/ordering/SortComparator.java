/*
 * Orders three kinds of objects with one Comparator class, chosen by the kind given to the
 * constructor. Kind 1 sorts RangeInfo ranges, kind 0 sorts slow-motion segments, and any other
 * kind sorts Formats. The two static instances cover kinds 1 and 2.
 */
package ordering;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.common.collect.p_2;
import com.google.common.collect.p_2$a;
import com.google.common.primitives.Longs;

import java.util.Comparator;

import ranges.RangeInfo;

public final class SortComparator implements Comparator {
    public final int kind;
    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 1:
                RangeInfo.Range range1 = (RangeInfo.Range) a;
                RangeInfo.Range range2 = (RangeInfo.Range) b;
                // The arguments are swapped, so the larger index comes first: indexes 3 and 7
                // compare as positive, which puts 7 before 3.
                return Integer.compare(range2.index, range1.index);

            default:
                Format format1 = (Format) a;
                Format format2 = (Format) b;
                // Also descending: h values 480 and 720 give 240, so the 720 format sorts first.
                return format2.h - format1.h;

            case 0:
                SlowMotionData.Segment segment1 = (SlowMotionData.Segment) a;
                SlowMotionData.Segment segment2 = (SlowMotionData.Segment) b;
                // Feeds the a, b and c fields of both segments, in that order, into the chain
                // begun from p_2.a and returns its final result.
                return ((p_2$a) p_2.a)
                        .h(Longs.compare(segment1.a, segment2.a))
                        .b(segment1.b, segment2.b)
                        .a(segment1.c, segment2.c)
                        .g();
        }
    }

    public SortComparator(int i) {
        kind = i;
    }

    public static final SortComparator FORMAT_ORDER;
    public static final SortComparator INDEX_ORDER;

    static {
        // Kind 2 has no case label, so FORMAT_ORDER falls through to the default Format branch.
        INDEX_ORDER = new SortComparator(1);
        FORMAT_ORDER = new SortComparator(2);
    }
}
