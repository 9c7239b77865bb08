/*
 * Takes a pixel sample from each frame's bitmap and merges the samples into one array. It builds
 * the shared palette from that array, then opens a one-shot latch that the frame jobs wait on,
 * whether or not the build succeeded.
 */
package app.gif;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.frame.DecodedFrame;
import codec.PaletteBuilder;
import frames.DitheredFrame;

/**
 * Builds the shared palette from all held-back frames before any of them is encoded. Creating the
 * task registers it with the provider, whose frame jobs wait until it has run.
 */
public class EncodeTask implements Runnable {
    public final FrameProvider provider;
    public final List<DecodedFrame> frames;
    public final PaletteBuilder encoder;
    public final CountDownLatch done = new CountDownLatch(1);

    public EncodeTask(FrameProvider provider, List<DecodedFrame> frames, PaletteBuilder encoder) {
        this.provider = provider;
        this.frames = frames;
        this.encoder = encoder;
        provider.pendingTask = this;
    }

    @Override
    public void run() {
        try {
            // A budget of 120000 samples is split across the frames with a floor of 1000. For
            // example, 40 frames get 3000 each, while 200 frames would get 600 and are raised to
            // 1000. An empty list divides by 1, not 0.
            int perFrame = Math.max(1000, 120000 / Math.max(1, frames.size()));
            int[][] samples = new int[frames.size()][];
            int total = 0;
            for (int i = 0; i < frames.size(); i++) {
                DecodedFrame frame = frames.get(i);
                Bitmap bitmap = frame instanceof DitheredFrame
                        ? ((DitheredFrame) frame).peekBitmap() : null;
                // A frame that is not a DitheredFrame, has no bitmap or was recycled adds an empty
                // sample, so the palette comes from the other frames.
                if (bitmap == null || bitmap.isRecycled()) {
                    samples[i] = new int[0];
                    continue;
                }
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                int[] pixels = new int[w * h];
                bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                samples[i] = PaletteBuilder.sample(pixels, perFrame);
                total += samples[i].length;
            }
            // The sample sizes were summed first, so the merged array is allocated once at its
            // exact length.
            int[] all = new int[total];
            int n = 0;
            for (int[] s : samples) {
                System.arraycopy(s, 0, all, n, s.length);
                n += s.length;
            }
            encoder.build(all);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Counting down in finally means a failed build still frees the frame jobs blocked in
            // await.
            done.countDown();
        }
    }

    public void await() {
        try {
            done.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns, so the caller may go on before the build
            // has finished.
            Thread.currentThread().interrupt();
        }
    }
}
