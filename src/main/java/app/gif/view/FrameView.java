package app.gif.view;

import app.context.ContextProvider;

import pl.droidsonroids.gif.GifDrawable;

/**
 * View that shows a GifDrawable and receives the canvas width and height.
 */
public interface FrameView extends ContextProvider {
    void showFrame(GifDrawable gifInfo);

    void setCanvasSize(int width, int height);
}
