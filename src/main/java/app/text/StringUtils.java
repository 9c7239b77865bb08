/*
 * Joins the printable's string form and x; a null printable becomes "null".
 */
package app.text;

import wb.Printable;

public final class StringUtils {
    public static String concat(Printable printable, String x) {
        return printable + x;
    }
}
