/*
 * A callback with no arguments and no result, run through call.
 */
package app.support;

public interface Callback2 {
    void call();
}
