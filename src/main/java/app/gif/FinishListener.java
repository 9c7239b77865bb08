package app.gif;

/**
 * Told how a GifSaver ended, and optionally of each frame written.
 */
public interface FinishListener {
    void onFinished(boolean success);

    default void onFrame(int index, int total) {
    }
}
