/*
 * Holds the IDs of three array resources, with type byte 0x03 and entries 0 to 2.
 */
package com.brivaza.gifmaker;

public final class R$array {

    public static final int filters = 0x7f030000;

    public static final int photoMarkArray = 0x7f030001;

    public static final int wordsArray = 0x7f030002;
}
