package app.imageloader;

import android.opengl.GLES10;

import app.size.BitmapSize;

/**
 * Holds the maximum bitmap size, taken from the OpenGL maximum texture size
 * (at least 2048).
 */
public final class GlLimits {

    public static BitmapSize limits;

    public GlLimits() {
    }

    static {
        int[] out = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, out, 0);
        int size = Math.max(out[0], 2048);
        limits = new BitmapSize(size, size, 1, null);
    }
}
