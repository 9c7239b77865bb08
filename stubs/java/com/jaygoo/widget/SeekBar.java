// Stand-in for Jay-Goo's RangeSeekBar (not served here; see RangeSeekBar): one thumb of the bar.
package com.jaygoo.widget;

public class SeekBar {

    private final RangeSeekBar owner;
    private final boolean left;

    SeekBar(RangeSeekBar owner, boolean left) {
        this.owner = owner;
        this.left = left;
    }

    /** The thumb's value, between the bar's min and max. */
    public float getProgress() {
        return left ? owner.leftValue : owner.rightValue;
    }
}
