package app.gif.view;

/**
 * Listener of an emotion load; it leads to the view the emotions are shown on.
 */
public interface EmotionListener extends EmotionViewRef {
}
