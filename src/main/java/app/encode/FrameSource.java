package app.encode;

import app.frame.DecodedFrame;
import processing.FilterContext;

/**
 * A decoded frame read from a source object (a file path, a GIF, ...). Subclasses produce the
 * bitmap from source and free it in releaseSource.
 */
public abstract class FrameSource<T> extends DecodedFrame {
    public T source;
    public FilterContext context;

    public FrameSource(T source, FilterContext context) {
        this.source = source;
        this.context = context;
    }

    /**
     * @param time  start on the timeline, in microseconds
     * @param delay display time, in milliseconds
     */
    public FrameSource(T source, int index, long time, int delay) {
        this(source, new FilterContext(index, time, delay));
    }

    public abstract void releaseSource();

    @Override
    public FilterContext info() {
        return context;
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        super.release();
        releaseSource();
    }
}
