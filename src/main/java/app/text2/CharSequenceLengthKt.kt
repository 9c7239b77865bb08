/*
 * Exposes the receiver's character count as a function taking a lambda argument.
 */
package app.text2

public fun CharSequence.length(function: (Char) -> Int): Int {
    return this.length
}
