package app.gif;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import app.frame.DecodedFrame;
import codec.PaletteBuilder;
import gifencoder.Frame;

/**
 * Turns queued frames into palette frames on the executor and hands them to the save loop in the
 * order they were added. The producer sets finished (under this object's monitor, with notifyAll)
 * once no more frames will come.
 */
public class FrameProvider {
    public final GifSettings config;
    public final ExecutorService executor;
    public final ArrayDeque<Future<FrameTask>> queue = new ArrayDeque<>();
    public boolean started;
    public boolean finished;
    public int count;
    /**
     * palette pass the frame jobs wait for, if one was set up
     */
    public volatile EncodeTask pendingTask;

    public FrameProvider(GifSettings config, ExecutorService executor) {
        this.config = config;
        this.executor = executor;
    }

    public synchronized void start() {
        queue.clear();
        count = 0;
        finished = false;
        started = true;
    }

    public synchronized void addFrame(final DecodedFrame frame, final PaletteBuilder encoder) {
        final int index = count++;
        Future<FrameTask> future = executor.submit(() -> {
            EncodeTask prepare = pendingTask;
            if (prepare != null) {
                prepare.await();
            }
            try {
                return new FrameTask(Frame.fromBitmap(frame, encoder, config), index, frame);
            } finally {
                frame.release();
            }
        });
        queue.add(future);
        notifyAll();
    }

    /**
     * Waits until a frame is queued or the producer has finished.
     *
     * @return false once finished and every frame has been taken
     */
    public synchronized boolean hasFrames() throws InterruptedException {
        while (queue.isEmpty() && !finished) {
            wait();
        }
        return !queue.isEmpty();
    }

    /**
     * @return the next frame in order, or null when its conversion failed
     */
    public FrameTask takeFrame() throws InterruptedException {
        Future<FrameTask> future;
        synchronized (this) {
            future = queue.poll();
        }
        if (future == null) {
            return null;
        }
        try {
            return future.get();
        } catch (java.util.concurrent.ExecutionException e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized void reset() {
        for (Future<FrameTask> future : queue) {
            future.cancel(true);
        }
        queue.clear();
        pendingTask = null;
        notifyAll();
    }

    /**
     * Called when the save loop has ended.
     */
    public synchronized void onSaveOk() {
        started = false;
        pendingTask = null;
    }
}
