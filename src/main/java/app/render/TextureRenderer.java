package app.render;

import app.egl.EglEnv;

/**
 * Draws a GL texture onto the current EGL surface: set up once, told the output size, then asked to
 * draw each frame, and released at the end.
 */
public interface TextureRenderer {

    void prepare();

    void onSizeChanged(int width, int height);

    void draw(int textureId, EglEnv eglEnv);

    void release();
}
