/*
 * Starts a fresh builder with x, y and z appended in order.
 */
package app.ui.callback;

public final class StringBuilders {
    public static StringBuilder concat3(String x, String y, String z) {
        return new StringBuilder().append(x).append(y).append(z);
    }
}
