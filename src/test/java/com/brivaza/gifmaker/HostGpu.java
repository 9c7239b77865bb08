package com.brivaza.gifmaker;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowEGL14;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowNativeSurface;
import org.robolectric.shadows.ShadowSurface;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The host's stand-in for the phone's GPU, which Robolectric lacks, as far as the GL video decoder
 * uses it: shadows named in robolectric.properties, beside HostMedia's.
 * <ul>
 * <li>EGL14: EGL_NO_DISPLAY, EGL_NO_CONTEXT and EGL_NO_SURFACE (Robolectric leaves them null);
 * Robolectric's display, config and context; a pbuffer surface of the asked size, made current on
 * a thread, destroyed and released.</li>
 * <li>GLES20: Robolectric's texture, shader and program ids; the other calls are accepted and draw
 * nothing, as no shader runs. glReadPixels gives the frame that the thread last took from a
 * SurfaceTexture as it stands drawn over the whole current pbuffer: through the texture's
 * transform matrix, scaled linearly, rows bottom-up as GL gives them, each pixel's bytes in the
 * order that an ARGB_8888 bitmap takes them (a phone's R, G, B, A; the host's native bitmaps keep
 * another).</li>
 * <li>SurfaceTexture and its Surface (graphics mode NATIVE): the Surface is valid, so HostMedia's
 * H.264 decoder renders to it. A rendered frame (YUV to RGB, BT.601) goes to the texture, which
 * fires onFrameAvailable on the listener's handler; updateTexImage takes it, and
 * getTransformMatrix gives what a phone gives for it: the video's rotation, then the vertical
 * flip.</li>
 * </ul>
 */
public final class HostGpu {
    private static final AtomicLong HANDLES = new AtomicLong(1L << 40);
    /** The SurfaceTextures behind the Surfaces made from them, by the Surface's handle. */
    private static final Map<Long, SurfaceTexture> SURFACES = new ConcurrentHashMap<>();
    /** Each pbuffer's width and height, by its handle. */
    private static final Map<Long, int[]> PBUFFERS = new ConcurrentHashMap<>();
    /** The size of the pbuffer current on this thread. */
    private static final ThreadLocal<int[]> CURRENT = new ThreadLocal<>();
    /** The texture whose frame this thread took last. */
    private static final ThreadLocal<Texture> TAKEN = new ThreadLocal<>();

    private HostGpu() {
    }

    /** A frame: its ARGB pixels, its size, and the rotation the video is shown at. */
    static final class Frame {
        final int[] pixels;
        final int width;
        final int height;
        final int rotation;

        Frame(int[] pixels, int width, int height, int rotation) {
            this.pixels = pixels;
            this.width = width;
            this.height = height;
            this.rotation = rotation;
        }

        /** The colour at texture coordinates (s, t), t = 0 at the first row, mixed linearly, clamped at the edges. */
        int sample(float s, float t) {
            float x = Math.max(0, Math.min(width - 1, s * width - 0.5f));
            float y = Math.max(0, Math.min(height - 1, t * height - 0.5f));
            int x0 = (int) x;
            int y0 = (int) y;
            int x1 = Math.min(width - 1, x0 + 1);
            int y1 = Math.min(height - 1, y0 + 1);
            float fx = x - x0;
            float fy = y - y0;
            int color = 0;
            for (int shift = 0; shift < 32; shift += 8) {
                float top = channel(x0, y0, shift) * (1 - fx) + channel(x1, y0, shift) * fx;
                float bottom = channel(x0, y1, shift) * (1 - fx) + channel(x1, y1, shift) * fx;
                color |= Math.round(top * (1 - fy) + bottom * fy) << shift;
            }
            return color;
        }

        private int channel(int x, int y, int shift) {
            return (pixels[y * width + x] >>> shift) & 0xff;
        }
    }

    /** A decoder renders its I420 frame to the surface: the SurfaceTexture behind it gets the frame. */
    static void render(Surface surface, ByteBuffer i420, int width, int height, int rotation) {
        SurfaceTexture texture = SURFACES.get(ReflectionHelpers.<Long>getField(surface, "mNativeObject"));
        if (texture == null) {
            return;
        }
        int chromaWidth = (width + 1) / 2;
        int chroma = width * height + chromaWidth * ((height + 1) / 2);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = (i420.get(y * width + x) & 0xff) - 16;
                int at = y / 2 * chromaWidth + x / 2;
                int d = (i420.get(width * height + at) & 0xff) - 128;
                int e = (i420.get(chroma + at) & 0xff) - 128;
                pixels[y * width + x] = 0xff000000 | clamp(298 * c + 409 * e + 128) << 16
                        | clamp(298 * c - 100 * d - 208 * e + 128) << 8 | clamp(298 * c + 516 * d + 128);
            }
        }
        ((Texture) Shadow.extract(texture)).queue(new Frame(pixels, width, height, rotation));
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value >> 8));
    }

    private static <T> T handle(Class<T> type, long handle) {
        return ReflectionHelpers.callConstructor(type, ClassParameter.from(long.class, handle));
    }

    @Implements(EGL14.class)
    public static class Egl extends ShadowEGL14 {
        @Implementation
        protected static void _nativeClassInit() {
            ReflectionHelpers.setStaticField(EGL14.class, "EGL_NO_DISPLAY", handle(EGLDisplay.class, 0));
            ReflectionHelpers.setStaticField(EGL14.class, "EGL_NO_CONTEXT", handle(EGLContext.class, 0));
            ReflectionHelpers.setStaticField(EGL14.class, "EGL_NO_SURFACE", handle(EGLSurface.class, 0));
        }

        @Implementation
        protected static EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attributes, int offset) {
            int[] size = new int[2];
            for (int i = offset; attributes[i] != EGL14.EGL_NONE; i += 2) {
                size[0] = attributes[i] == EGL14.EGL_WIDTH ? attributes[i + 1] : size[0];
                size[1] = attributes[i] == EGL14.EGL_HEIGHT ? attributes[i + 1] : size[1];
            }
            EGLSurface surface = handle(EGLSurface.class, HANDLES.incrementAndGet());
            PBUFFERS.put(surface.getNativeHandle(), size);
            return surface;
        }

        @Implementation
        protected static boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
            CURRENT.set(PBUFFERS.get(draw.getNativeHandle()));
            return true;
        }

        @Implementation
        protected static boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
            return PBUFFERS.remove(surface.getNativeHandle()) != null;
        }

        @Implementation
        protected static boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
            return true;
        }

        @Implementation
        protected static boolean eglReleaseThread() {
            CURRENT.remove();
            TAKEN.remove();
            return true;
        }
    }

    @Implements(GLES20.class)
    public static class Gles extends ShadowGLES20 {
        @Implementation
        protected static void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
            int[] size = CURRENT.get();
            Texture texture = TAKEN.get();
            Frame frame = texture == null ? null : texture.frame;
            if (size == null || frame == null) {
                return;
            }
            float[] m = texture.matrix;
            ByteBuffer out = (ByteBuffer) pixels;
            int[] order = bitmapOrder();
            int[] shifts = {16, 8, 0, 24};
            for (int row = 0; row < height; row++) {
                for (int column = 0; column < width; column++) {
                    // the quad covers the pbuffer with texture coordinates 0..1, turned by the texture's matrix
                    float s = (x + column + 0.5f) / size[0];
                    float t = (y + row + 0.5f) / size[1];
                    int color = frame.sample(m[0] * s + m[4] * t + m[12], m[1] * s + m[5] * t + m[13]);
                    int at = out.position() + (row * width + column) * 4;
                    for (int channel = 0; channel < 4; channel++) {
                        out.put(at + order[channel], (byte) (color >> shifts[channel]));
                    }
                }
            }
        }
    }

    /**
     * Where R, G, B and A stand in a pixel of an ARGB_8888 bitmap's memory, which copyPixelsFromBuffer
     * takes: on a phone R, G, B, A, as GL_RGBA gives them; the host's native bitmaps may keep another order.
     */
    private static int[] bitmapOrder() {
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        pixel.eraseColor(0xff010203);
        ByteBuffer bytes = ByteBuffer.allocate(4);
        pixel.copyPixelsToBuffer(bytes);
        pixel.recycle();
        int[] order = new int[4];
        for (int at = 0; at < 4; at++) {
            int value = bytes.get(at) & 0xff;
            order[value == 0xff ? 3 : value - 1] = at;
        }
        return order;
    }

    @Implements(SurfaceTexture.class)
    public static class Texture {
        private WeakReference<SurfaceTexture> self;
        private Frame pending;
        private volatile Frame frame;
        private final float[] matrix = new float[16];

        @Implementation
        protected void nativeInit(boolean isDetached, int texName, boolean singleBufferMode, WeakReference<SurfaceTexture> weakSelf) {
            self = weakSelf;
        }

        /** A frame comes in: it waits to be taken, and the listener hears of it on its handler. */
        void queue(Frame next) {
            synchronized (this) {
                pending = next;
            }
            ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative", ClassParameter.from(WeakReference.class, self));
        }

        @Implementation
        protected synchronized void nativeUpdateTexImage() {
            if (pending != null) {
                frame = pending;
                pending = null;
                transform(frame.rotation);
            }
            TAKEN.set(this);
        }

        /** As a phone's SurfaceTexture: the rotation's flips and quarter turn, then the vertical flip. */
        private void transform(int rotation) {
            float[] flipH = {-1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1};
            float[] flipV = {1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1};
            float[] rotate90 = {0, 1, 0, 0, -1, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1};
            float[] turn = new float[16];
            Matrix.setIdentityM(turn, 0);
            for (float[] step : rotation == 180 ? new float[][] {flipH, flipV} : rotation == 270 ? new float[][] {flipH, flipV, rotate90}
                    : rotation == 90 ? new float[][] {rotate90} : new float[0][]) {
                float[] product = new float[16];
                Matrix.multiplyMM(product, 0, turn, 0, step, 0);
                turn = product;
            }
            Matrix.multiplyMM(matrix, 0, flipV, 0, turn, 0);
        }

        @Implementation
        protected synchronized void nativeGetTransformMatrix(float[] mtx) {
            System.arraycopy(matrix, 0, mtx, 0, 16);
        }
    }

    /** Surfaces made from a SurfaceTexture are valid here, and known by their handle. */
    @Implements(value = Surface.class, shadowPicker = SurfacePicker.class)
    public static class GlSurface extends ShadowNativeSurface {
        @Implementation
        protected static long nativeCreateFromSurfaceTexture(SurfaceTexture texture) {
            long handle = HANDLES.incrementAndGet();
            SURFACES.put(handle, texture);
            return handle;
        }

        @Implementation
        protected static boolean nativeIsValid(long handle) {
            return SURFACES.containsKey(handle) || ShadowNativeSurface.nativeIsValid(handle);
        }
    }

    /** Robolectric's own Surface in graphics mode LEGACY, this one in NATIVE. */
    public static final class SurfacePicker extends GraphicsShadowPicker<Object> {
        public SurfacePicker() {
            super(ShadowSurface.class, GlSurface.class);
        }
    }
}
