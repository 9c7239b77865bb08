/*
 * Drives GIF encoding on an executor thread. start drops any earlier session, opens the encoder on
 * the output stream, starts the frame provider and submits this object. run then takes FrameTasks
 * from the provider until it reports no more frames, encodes each task's writer frame and reports
 * progress to the listener. The encoder is always finished and the listener told of success or
 * failure. cancelAll shares the object lock with start and run's bookkeeping: it releases frames
 * left in framesInUse, clears the lists, resets the provider and cancels the pending future.
 */
package app.gif;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import gifencoder.Frame;
import gifencoder.GifEncoder;
import app.frame.DecodedFrame;
import processing.FilterContext;

public class GifSaver implements Runnable {

    public ArrayList<DecodedFrame> frames = new ArrayList<>();
    /**
     * run removes a frame once its task has been taken, and cancelAll releases any frame still
     * listed that is not yet released.
     */
    public Set<DecodedFrame> framesInUse = new LinkedHashSet<>();
    /**
     * Frames held back until the producer finishes (reversing or forced dithering).
     */
    public ArrayList<DecodedFrame> pendingFrames = new ArrayList<>();
    public Future<?> saveFuture;
    /**
     * Thread currently inside run; onFinished compares against it so that only the active
     * session's own finish triggers cleanup.
     */
    private Thread saveThread;
    public GifSettings config;
    public final GifEncoder encoder;
    public final FrameProvider frameProvider;

    public FinishListener listener;

    public GifSaver(ExecutorService executor, GifSettings config) {
        this.config = config;
        this.executor = executor;
        encoder = new GifEncoder(config);
        frameProvider = new FrameProvider(config, executor);
    }

    /**
     * Always returns true; an IOException from the encoder goes back to run, where it ends the
     * loop.
     */
    public boolean encodeFrame(Frame data, FilterContext gFrame) throws IOException {
        encoder.addFrame(data, gFrame);
        return true;
    }

    public ExecutorService executor;


    public void onFinished(boolean success) {
        if (listener != null) {
            listener.onFinished(success);
        }
        Log.e("GifProvider", "保存结束，success=" + success);
        // start sets saveThread to null, so a run from an older session that finishes after a
        // newer start does not cancel the new session's work.
        synchronized (this) {
            if (saveThread == Thread.currentThread())
                cancelAll();
        }
    }

    public void notifyFrame(FrameTask frameTask) {
        if (listener != null) {
            // Progress is reported as the task's index out of config.frameCount.
            listener.onFrame(frameTask.index, config.frameCount);
        }
        Log.e("GifProvider", "onFrame:" + frameTask.index);
    }

    public synchronized boolean start(OutputStream out) {
        // Clearing saveThread after cancelAll means an earlier run that is still finishing no
        // longer matches in onFinished.
        cancelAll();
        saveThread = null;
        encoder.start(out);
        frameProvider.start();
        saveFuture = executor.submit(this);
        return true;
    }

    public synchronized void cancelAll() {
        for (DecodedFrame frame : framesInUse) {
            if (!frame.isReleased())
                frame.release();
        }
        framesInUse.clear();
        frames.clear();
        frameProvider.reset();
        if (saveFuture != null) {
            saveFuture.cancel(true);
            saveFuture = null;
        }
    }

    //================================================
    // ================ loop save thread ============
    //================================================

    @Override
    public void run() {
        synchronized (this) {
            // An interrupted thread here means the future was cancelled before running, so
            // saveThread stays null and this run's onFinished will not call cancelAll.
            if (!Thread.currentThread().isInterrupted())
                saveThread = Thread.currentThread();
        }
        Log.e("GifProvider", "任务启动");
        boolean success = false;
        try {
            Log.e("GifProvider", "开始保存");
            // The loop ends only when hasFrames is false; a null task just loops again.
            while (frameProvider.hasFrames()) {
                FrameTask frameTask;
                Log.e("GifProvider", "开始保存帧=");
                frameTask = frameProvider.takeFrame();
                if (frameTask != null) {
                    synchronized (this) {
                        framesInUse.remove(frameTask.frame);
                    }
                    Log.e("GifProvider", "保存成功=" + frameTask.index);
                    Frame recycledFrame = frameTask.writer;
                    // A task without a writer still counts for progress but encodes nothing.
                    if (recycledFrame != null) {
                        try {
                            encodeFrame(recycledFrame, frameTask.frame.info());
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Rethrown to the outer catch, so success stays false.
                            throw e;
                        }
                    }
                    notifyFrame(frameTask);
                } else {
                    Log.e("GifProvider", "空帧=");
                }
            }
            Log.e("GifProvider", "没有更多帧=" + frameProvider);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs before onFinished on both paths. onSaveOk follows even after a failed run, since
            // exceptions from the loop are caught above.
            encoder.finish();
            onFinished(success);
        }
        frameProvider.onSaveOk();
    }

}
