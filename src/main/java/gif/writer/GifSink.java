package gif.writer;

import app.frame.DecodedFrame;

/**
 * Where decode tasks put their frames: enqueue each frame in order, then finish once.
 */
public interface GifSink {
    void enqueue(DecodedFrame frame);

    void finish();
}
