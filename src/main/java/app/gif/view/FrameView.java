package app.gif.view;

import app.context.ContextProvider;

import dd.d_2;

/**
 * View that shows a d_2 and receives the canvas width and height.
 */
public interface FrameView extends ContextProvider {
    void showFrame(d_2 gifInfo);

    void setCanvasSize(int width, int height);
}
