package app.muxer;

import clock.TimeSource;

/**
 * Shifts timestamps so that the first one received lands on the given offset (plus 10us),
 * letting each track continue where the previous one ended.
 */
public class TimeOffsetSource implements TimeSource {
    public final TimeSource delegate;
    public long offsetUs;
    public long firstInputUs;
    public long lastOutputUs;

    public TimeOffsetSource(Transcoder transcoder, long initialOffsetUs, TimeSource delegate) {
        this.delegate = delegate;
        this.firstInputUs = Long.MAX_VALUE;
        // The extra 10us puts the first frame strictly after the previous track's last timestamp.
        this.offsetUs = initialOffsetUs + 10L;
    }

    @Override
    public long adjustTime(long timeUs) {
        // Long.MAX_VALUE asks for the last produced timestamp
        if (timeUs == Long.MAX_VALUE) {
            // This is the value before the delegate adjusts it, and 0 before any frame.
            return this.lastOutputUs;
        }
        // Long.MAX_VALUE in firstInputUs marks that no frame has arrived yet.
        if (this.firstInputUs == Long.MAX_VALUE) {
            this.firstInputUs = timeUs;
        }
        // With offset 5010 and first input 200, input 700 maps to 5510.
        this.lastOutputUs = (timeUs - this.firstInputUs) + this.offsetUs;
        return this.delegate.adjustTime(this.lastOutputUs);
    }
}
