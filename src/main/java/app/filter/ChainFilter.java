/*
 * Runs a list of image filters in sequence, passing each filter's output bitmap to the next and
 * returning the last result.
 */
package app.filter;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import processing.FilterContext;
import processing.ImageFilter;

public class ChainFilter implements ImageFilter {

    public List<ImageFilter> filters = new ArrayList<ImageFilter>();

    @Override
    public Bitmap apply(Bitmap bitmap, FilterContext context) {
        // A null or empty list returns the input bitmap unchanged.
        if (filters == null || filters.size() == 0) {
            return bitmap;
        }
        for (ImageFilter f : this.filters) {
            try {
                bitmap = f.apply(bitmap, context);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure from a filter is rethrown unchecked, so later filters in the list
                // never run for that frame.
                throw new RuntimeException(e);
            }
        }
        return bitmap;
    }

    @Override
    public Object clone() {
        // The clone gets its own list, so adding or removing filters leaves the original alone,
        // but both lists hold the same filter instances.
        ChainFilter cf = new ChainFilter();
        if (this.filters != null) {
            List<ImageFilter> fs = new ArrayList<ImageFilter>();
            fs.addAll(this.filters);
            cf.filters = fs;
        }
        return cf;
    }

}
