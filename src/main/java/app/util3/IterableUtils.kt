package app.util3

import kotlin.jvm.internal.Intrinsics

object IterableUtils {
    // Checks both arguments against null under the given parameter names, then returns the iterable's iterator.
    @JvmStatic
    fun checkedIterator(
        iterable: Iterable<*>?,
        iterableName: String,
        function: Function1<*, *>?,
        functionName: String,
    ): Iterator<*> {
        Intrinsics.checkNotNullParameter(iterable, iterableName)
        Intrinsics.checkNotNullParameter(function, functionName)
        // The check above already rejects null, so this assertion never fails. The function is
        // checked but never called.
        return iterable!!.iterator()
    }
}
