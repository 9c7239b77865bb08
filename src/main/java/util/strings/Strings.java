/*
 * Joins base and object as text; a null on either side appears as "null".
 */
package util.strings;

public final class Strings {
    public static String concat(String base, Object object) {
        return (base + object).toString();
    }
}
