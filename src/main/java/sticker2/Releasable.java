/*
 * Contract for objects that hold resources and free them in release().
 */
package sticker2;

public interface Releasable {
    void release();
}
