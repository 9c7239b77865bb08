package processing;

import com.cs.encoder.DisposalMethod;

/**
 * Per-frame context handed to every filter and carried by a decoded frame to the encoder: the
 * frame's place in the sequence, its start time on the timeline (microseconds), its delay
 * (milliseconds), its offset on the GIF canvas and its disposal.
 */
public class FilterContext {
    public int frameIndex;
    /**
     * start of the frame on the timeline, in microseconds
     */
    public long time;
    /**
     * how long the frame is shown, in milliseconds; 0 means the encoder's default delay
     */
    public int delay;
    public int left;
    public int top;
    public DisposalMethod disposal = DisposalMethod.UNSPECIFIED;
    /**
     * set on the final frame of a sequence
     */
    public boolean last;
    /**
     * set when the frame is drawn over the previous one instead of replacing it
     */
    public boolean overlay;

    public FilterContext(int frameIndex, long time, int delay) {
        this.frameIndex = frameIndex;
        this.time = time;
        this.delay = delay;
    }
}
