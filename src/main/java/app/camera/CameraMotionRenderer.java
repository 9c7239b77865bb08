/*
 * Decodes camera motion samples and passes them to a CameraMotionListener, which p installs when
 * its message type is 7. On each call, o refills one reused DecoderInputBuffer until g() is true
 * or the last buffer timestamp reaches the render position plus 100000. Each 16-byte sample gives
 * three floats, which are sent with its timestamp minus the offset that G stored. C and A both
 * call the listener's reset. C also sets lastTimestamp to Long.MIN_VALUE, so the next o call
 * starts reading again.
 */
package app.camera;

import app.player.timing.ByteArrayReader;
import app.player.timing.TimingUtil;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

import app.media.FormatHolder;

public final class CameraMotionRenderer extends com.google.android.exoplayer2.a_2 {
    public final DecoderInputBuffer buffer;
    public final ByteArrayReader scratch;
    /**
     * Set by G and subtracted from every buffer timestamp before it reaches the listener.
     */
    public long offset;

    @Nullable
    public CameraMotionListener listener;
    /**
     * Timestamp of the last buffer read, whether or not it was delivered; it bounds the read loop
     * in o.
     */
    public long lastTimestamp;

    public CameraMotionRenderer() {
        super(6);
        this.buffer = new DecoderInputBuffer(1);
        this.scratch = new ByteArrayReader();
    }

    @Override
    public void C(long position, boolean flag) {
        // Long.MIN_VALUE is below any position plus 100000, so the next o call reads at least one
        // buffer.
        this.lastTimestamp = Long.MIN_VALUE;
        CameraMotionListener cameraMotionListener = this.listener;
        if (cameraMotionListener != null) {
            cameraMotionListener.reset();
        }
    }

    @Override
    public boolean c() {
        return g();
    }

    @Override
    public int a(Format format) {
        // Returns 4 when the format's l field equals the camera-motion string and 0 otherwise.
        return "application/x-camera-motion".equals(format.l) ? 4 : 0;
    }

    @Override
    public void o(long position, long elapsedTime) {
        // Reads ahead up to 100000 past the position: at position 2,000,000 it keeps reading while
        // lastTimestamp is below 2,100,000.
        while (!g() && this.lastTimestamp < 100000L + position) {
            this.buffer.k();
            FormatHolder formatHolder = z();
            DecoderInputBuffer inputBuffer = this.buffer;
            int i = 0;
            // Any result other than -4, or i() being true, ends this call; the loop resumes on the
            // next o call.
            if (H(formatHolder, inputBuffer, 0) != -4 || this.buffer.i()) {
                break;
            }
            DecoderInputBuffer readBuffer = this.buffer;
            // Taken before the listener and size checks, so skipped samples still move the loop
            // forward.
            this.lastTimestamp = readBuffer.e;
            if (this.listener != null && !readBuffer.h()) {
                this.buffer.n();
                ByteBuffer byteBuffer = this.buffer.c;
                int sdkVersion = TimingUtil.sdkVersion;

                // a motion sample holds exactly three floats after a 4-byte header
                float[] data;
                if (byteBuffer.remaining() != 16) {
                    data = null;
                } else {
                    this.scratch.reset(byteBuffer.array(), byteBuffer.limit());
                    // The read starts at arrayOffset plus 4 to step over the header; the limit is
                    // passed so reads stay inside the sample.
                    this.scratch.setPosition(byteBuffer.arrayOffset() + 4);
                    data = new float[3];
                    for (; i < 3; i++) {
                        // Each float is rebuilt from four bytes read as an int, so a 16-byte
                        // sample yields exactly three values.
                        data[i] = Float.intBitsToFloat(this.scratch.readInt());
                    }
                }

                if (data == null) {
                    continue;
                }
                // With timestamp 5,000,000 and offset 1,000,000 the listener receives 4,000,000.
                this.listener.onCameraMotion(this.lastTimestamp - this.offset, data);
            }
        }
    }

    @Override
    public void A() {
        CameraMotionListener cameraMotionListener = this.listener;
        if (cameraMotionListener != null) {
            cameraMotionListener.reset();
        }
    }

    @Override
    public void G(Format[] formats, long startPosition, long offset) {
        this.offset = offset;
    }

    @Override
    public boolean isReady() {
        // Always reports ready, whether or not samples are waiting.
        return true;
    }

    @Override
    public void p(int messageType, @Nullable Object message) {
        if (messageType == 7) {
            // A null message leaves the listener null, which stops delivery without stopping
            // reads.
            this.listener = (CameraMotionListener) message;
        }
    }

    @Override
    public String getName() {
        return "CameraMotionRenderer";
    }
}
