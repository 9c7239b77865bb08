/*
 * Median-cut palette: it repeatedly splits the sampled colours along the channel with the widest
 * range, then averages each resulting group. Boxes are index ranges into one sample array that is
 * reordered in place as boxes are split.
 */
package codec;

import java.util.ArrayList;
import java.util.List;

/**
 * Palette chosen by colour count (QuantType.NEU): the sampled colours are split into colorCount
 * boxes, each time cutting the box with the widest channel at its median, and each box gives its
 * average colour.
 */
public class MedianCutPaletteBuilder extends PaletteBuilder {
    public final int colorCount;

    public MedianCutPaletteBuilder(int colorCount, boolean transparent) {
        super(transparent);
        this.colorCount = colorCount;
    }

    @Override
    public int[] chooseColors(int[] pixels, int max) {
        // A colorCount of 0 or less means max. The count is then clamped to [2, max]; for example,
        // colorCount 256 with a transparent max of 255 gives 255.
        int wanted = Math.max(2, Math.min(colorCount <= 0 ? max : colorCount, max));
        int[] samples = sample(pixels, 60000);
        if (samples.length == 0) {
            return new int[]{0};
        }
        List<int[]> boxes = new ArrayList<>();
        // A box is a [start, end) range of samples. Splitting sorts only that range, so every box
        // stays contiguous.
        boxes.add(new int[]{0, samples.length});
        int[] temp = new int[samples.length];
        while (boxes.size() < wanted) {
            int best = -1;
            int bestShift = 0;
            int bestRange = 0;
            for (int i = 0; i < boxes.size(); i++) {
                int[] box = boxes.get(i);
                // A box with fewer than two samples cannot be split.
                if (box[1] - box[0] < 2) {
                    continue;
                }
                // Shifts 0, 8 and 16 select blue, green and red. Only a strictly wider range
                // replaces the best, so ties keep the earlier box and channel.
                for (int shift = 0; shift <= 16; shift += 8) {
                    int lo = 255, hi = 0;
                    for (int k = box[0]; k < box[1]; k++) {
                        int v = (samples[k] >> shift) & 0xFF;
                        if (v < lo) lo = v;
                        if (v > hi) hi = v;
                    }
                    if (hi - lo > bestRange) {
                        bestRange = hi - lo;
                        best = i;
                        bestShift = shift;
                    }
                }
            }
            // Reached when every box is too small or flat (range 0). The palette then has fewer
            // colours than wanted.
            if (best < 0) {
                break;
            }
            int[] box = boxes.get(best);
            sortByChannel(samples, temp, box[0], box[1], bestShift);
            // Splits by sample count, not by value. For example, box [0, 10) becomes [0, 5) and
            // [5, 10).
            int mid = (box[0] + box[1]) / 2;
            boxes.set(best, new int[]{box[0], mid});
            boxes.add(new int[]{mid, box[1]});
        }
        int[] colors = new int[boxes.size()];
        for (int i = 0; i < boxes.size(); i++) {
            int[] box = boxes.get(i);
            long r = 0, g = 0, b = 0;
            // Never zero, because a box of at least two samples split at its midpoint gives two
            // non-empty halves.
            int n = box[1] - box[0];
            for (int k = box[0]; k < box[1]; k++) {
                int c = samples[k];
                r += (c >> 16) & 0xFF;
                g += (c >> 8) & 0xFF;
                b += c & 0xFF;
            }
            colors[i] = (int) ((r / n) << 16 | (g / n) << 8 | (b / n));
        }
        return colors;
    }

    /**
     * Counting sort of samples[from, to) by the channel at shift.
     */
    public static void sortByChannel(int[] samples, int[] temp, int from, int to, int shift) {
        // Counts go one slot ahead, so after the prefix sum start[v] is the offset of the first
        // sample with value v.
        int[] start = new int[257];
        for (int k = from; k < to; k++) {
            start[((samples[k] >> shift) & 0xFF) + 1]++;
        }
        for (int v = 0; v < 256; v++) {
            start[v + 1] += start[v];
        }
        for (int k = from; k < to; k++) {
            int v = (samples[k] >> shift) & 0xFF;
            // Placement in input order keeps the sort stable. temp uses the same offsets as
            // samples before the range is copied back.
            temp[from + start[v]++] = samples[k];
        }
        System.arraycopy(temp, from, samples, from, to - from);
    }
}
