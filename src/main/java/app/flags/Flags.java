/*
 * Plain mutable holder pairing an integer value with an on/off flag.
 */
package app.flags;

public final class Flags {
    public int value;

    public boolean enabled;
}
