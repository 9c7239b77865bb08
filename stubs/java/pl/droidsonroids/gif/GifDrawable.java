// Stand-in for android-gif-drawable (pl.droidsonroids.gif:android-gif-drawable). The served AAR
// decodes in its native library libpl_droidsonroids_gif.so, built for Android ABIs only, so it
// cannot load on the desktop JVM under Robolectric. This stand-in decodes with Glide's pure-Java
// GIF decoder (com.bumptech.glide.gifdecoder.StandardGifDecoder), draws the current frame into
// its bounds and, while running, advances frame by frame with each frame's own delay.
package pl.droidsonroids.gif;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class GifDrawable extends Drawable implements Animatable {

    private final StandardGifDecoder decoder;
    private final int frameCount;
    private final int[] frameDurations;
    private final int duration;
    private final int gifWidth;
    private final int gifHeight;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final Rect dstRect = new Rect();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable advanceTask = new Runnable() {
        @Override
        public void run() {
            advance();
        }
    };

    private Bitmap currentFrame;
    private int currentIndex = -1;
    /** How many times the animation plays (from the GIF's loop extension); 0 is forever. */
    private final int loopCount;
    private int loopsDone;
    private boolean running = true;
    private boolean scheduled;
    private boolean recycled;
    private float speedFactor = 1f;

    public GifDrawable(byte[] bytes) throws IOException {
        if (bytes == null) {
            throw new NullPointerException("Source is null");
        }
        bytes = withControlBlocks(bytes);
        GifHeaderParser parser = new GifHeaderParser();
        parser.setData(bytes);
        GifHeader header = parser.parseHeader();
        if (header.getStatus() != GifDecoder.STATUS_OK || header.getNumFrames() <= 0) {
            throw new IOException("Not a readable GIF (status " + header.getStatus() + ")");
        }
        decoder = new StandardGifDecoder(new SimpleBitmapProvider(), header, ByteBuffer.wrap(bytes));
        frameCount = decoder.getFrameCount();
        frameDurations = new int[frameCount];
        int total = 0;
        for (int i = 0; i < frameCount; i++) {
            frameDurations[i] = decoder.getDelay(i);
            total += frameDurations[i];
        }
        duration = total;
        gifWidth = decoder.getWidth();
        gifHeight = decoder.getHeight();
        loopCount = decoder.getTotalIterationCount();
        seekToFrameLocked(0);
    }

    public GifDrawable(InputStream stream) throws IOException {
        // Any stream is read whole here and then closed. The library's constructor instead
        // requires a stream that supports mark and throws IllegalArgumentException otherwise.
        this(readFully(stream));
    }

    public GifDrawable(ContentResolver resolver, Uri uri) throws IOException {
        this(open(resolver, uri));
    }

    public GifDrawable(Resources res, int id) throws IOException {
        this(res.openRawResource(id));
    }

    private static InputStream open(ContentResolver resolver, Uri uri) throws IOException {
        InputStream stream = resolver.openInputStream(uri);
        if (stream == null) {
            throw new IOException("Cannot open " + uri);
        }
        return stream;
    }

    /**
     * Glide's parser starts a new frame only at a graphic control extension, so frames without one
     * (optional in the GIF format) would all decode as the last: each such frame gets an empty one
     * (no delay, no transparency), as the native decoder treats them.
     */
    private static byte[] withControlBlocks(byte[] gif) {
        if (gif.length < 13) {
            return gif;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(gif.length + 64);
        int at = 13 + ((gif[10] & 0x80) != 0 ? 3 << ((gif[10] & 7) + 1) : 0);
        out.write(gif, 0, Math.min(at, gif.length));
        boolean control = false;
        while (at < gif.length) {
            int start = at;
            int kind = gif[at] & 0xFF;
            if (kind == 0x21 && at + 1 < gif.length) {
                control = (gif[at + 1] & 0xFF) == 0xF9;
                at = skipSubBlocks(gif, at + 2);
            } else if (kind == 0x2C && at + 9 < gif.length) {
                if (!control) {
                    out.write(new byte[] {0x21, (byte) 0xF9, 4, 0, 0, 0, 0, 0}, 0, 8);
                }
                control = false;
                int packed = gif[at + 9] & 0xFF;
                at += 10 + ((packed & 0x80) != 0 ? 3 << ((packed & 7) + 1) : 0);
                at = skipSubBlocks(gif, at + 1);
            } else {
                out.write(gif, at, gif.length - at);
                break;
            }
            out.write(gif, start, Math.min(at, gif.length) - start);
        }
        return out.toByteArray();
    }

    private static int skipSubBlocks(byte[] gif, int at) {
        while (at < gif.length && gif[at] != 0) {
            at += (gif[at] & 0xFF) + 1;
        }
        return at + 1;
    }

    private static byte[] readFully(InputStream stream) throws IOException {
        if (stream == null) {
            throw new NullPointerException("Source is null");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            stream.close();
        }
    }

    /** Decodes up to frame index and makes it the current frame. */
    private void seekToFrameLocked(int index) {
        synchronized (decoder) {
            if (index < currentIndex || currentIndex < 0) {
                decoder.resetFrameIndex();
                currentIndex = -1;
            }
            while (currentIndex < index) {
                decoder.advance();
                Bitmap frame = decoder.getNextFrame();
                currentIndex = decoder.getCurrentFrameIndex();
                if (frame != null) {
                    if (currentFrame != null && currentFrame != frame) {
                        currentFrame.recycle();
                    }
                    currentFrame = frame;
                }
            }
        }
    }

    private void checkNotRecycled() {
        if (recycled) {
            throw new IllegalStateException("GifDrawable is recycled");
        }
    }

    public int getNumberOfFrames() {
        return frameCount;
    }

    /** Duration of frame index in milliseconds. */
    public int getFrameDuration(int index) {
        if (index < 0 || index >= frameCount) {
            throw new IndexOutOfBoundsException("Frame index is out of bounds: " + index);
        }
        return frameDurations[index];
    }

    /** Duration of one loop in milliseconds. */
    public int getDuration() {
        return duration;
    }

    public int getCurrentFrameIndex() {
        return Math.max(0, currentIndex);
    }

    public void seekToFrame(int frameIndex) {
        if (frameIndex < 0 || frameIndex >= frameCount) {
            throw new IndexOutOfBoundsException("Frame index is out of bounds: " + frameIndex);
        }
        checkNotRecycled();
        // The seek runs at once on the calling thread, so the frame has changed by the time this
        // returns. The library's seekToFrame and seekTo hand the work to its background thread and
        // return before the frame changes.
        seekToFrameLocked(frameIndex);
        invalidateSelf();
    }

    /** Moves to the frame showing at position milliseconds into the loop. */
    public void seekTo(int position) {
        if (position < 0) {
            throw new IllegalArgumentException("Position is not positive");
        }
        int elapsed = 0;
        int index = 0;
        while (index < frameCount - 1 && elapsed + frameDurations[index] <= position) {
            elapsed += frameDurations[index];
            index++;
        }
        seekToFrame(index);
    }

    /** A copy of the current frame, which the caller owns (and may recycle). */
    public Bitmap getCurrentFrame() {
        synchronized (decoder) {
            return currentFrame == null || currentFrame.isRecycled() ? null
                    : currentFrame.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    /** A copy of frame frameIndex, which the caller owns. */
    public Bitmap seekToFrameAndGet(int frameIndex) {
        seekToFrame(frameIndex);
        return getCurrentFrame();
    }

    /** A copy of the frame showing at position milliseconds into the loop, which the caller owns. */
    public Bitmap seekToPositionAndGet(int position) {
        seekTo(position);
        return getCurrentFrame();
    }

    /** Plays the animation factor times as fast; 1 is the GIF's own speed. */
    public void setSpeed(float factor) {
        if (factor <= 0f || Float.isNaN(factor)) {
            throw new IllegalArgumentException("Speed factor is not positive");
        }
        speedFactor = factor;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void recycle() {
        stop();
        synchronized (decoder) {
            recycled = true;
            decoder.clear();
            if (currentFrame != null) {
                currentFrame.recycle();
                currentFrame = null;
            }
        }
    }

    @Override
    public void start() {
        if (recycled) return;
        running = true;
        loopsDone = 0;
        schedule();
    }

    @Override
    public void stop() {
        running = false;
        scheduled = false;
        handler.removeCallbacks(advanceTask);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    private void schedule() {
        if (!running || scheduled || recycled || frameCount <= 1) return;
        scheduled = true;
        handler.postAtTime(advanceTask, SystemClock.uptimeMillis() + Math.max(10, (long) (frameDurations[getCurrentFrameIndex()] / speedFactor)));
    }

    private void advance() {
        scheduled = false;
        if (!running || recycled) return;
        int next = getCurrentFrameIndex() + 1;
        if (next >= frameCount) {
            loopsDone++;
            if (loopCount > 0 && loopsDone >= loopCount) {
                running = false;
                return;
            }
            next = 0;
        }
        seekToFrameLocked(next);
        invalidateSelf();
        schedule();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (!visible) {
            handler.removeCallbacks(advanceTask);
            scheduled = false;
        } else {
            if (restart) {
                seekToFrameLocked(0);
                start();
            } else {
                schedule();
            }
        }
        return changed;
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap frame = currentFrame;
        if (frame == null || frame.isRecycled()) return;
        dstRect.set(getBounds());
        canvas.drawBitmap(frame, null, dstRect, paint);
        schedule();
    }

    @Override
    public int getIntrinsicWidth() {
        return gifWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return gifHeight;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // This is always TRANSLUCENT here. The library reports OPAQUE when the GIF has no
        // transparency and the alpha is 255.
        return PixelFormat.TRANSLUCENT;
    }

    private static final class SimpleBitmapProvider implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
            bitmap.recycle();
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
