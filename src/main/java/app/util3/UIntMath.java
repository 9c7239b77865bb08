/*
 * Adds offset to the UInt's raw bits and returns the raw int; overflow wraps around.
 */
package app.util3;

import kotlin.UInt;

public final class UIntMath {

    public static int add(UInt self, int offset) {
        return UInt.constructor_impl(self.unbox_impl() + offset);
    }
}
