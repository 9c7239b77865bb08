package app.download;

import java.util.regex.Pattern;

/**
 * The part of a file loaded so far: position bytes of total. PATTERN reads a Content-Range header
 * such as "bytes 100-199/1000" (groups: start, end, total).
 */
public class RangeInfo {
    public static final Pattern PATTERN = Pattern.compile("bytes\\s+(\\d+)-(\\d+)/(\\d+)");

    public long total = 0;
    public long position = 0;

    /**
     * Only a known total with a position inside it can be resumed.
     */
    public boolean isValid() {
        return total > 0 && position >= 0 && position <= total;
    }

    @Override
    public String toString() {
        return position + "/" + total;
    }
}
