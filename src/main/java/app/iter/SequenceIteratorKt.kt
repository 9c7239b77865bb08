/*
 * Returns a lazy iterator over the sequence elements that satisfy the predicate.
 */
package app.iter

import kotlin.sequences.Sequence

public fun <T : Any> sequenceIterator(sequence: Sequence<T>, function: (T) -> Boolean) : Iterator<T> {
    return sequence.filter(function).iterator()
}
