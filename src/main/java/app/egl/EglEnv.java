package app.egl;

/**
 * The EGL environment (display, context and surface) a TextureRenderer draws in. Renderers receive
 * it with each draw call; the ones here draw into whatever surface is current and read nothing
 * from it.
 */
public class EglEnv {
}
