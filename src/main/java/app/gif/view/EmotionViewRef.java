package app.gif.view;

/**
 * Reference to the view that receives a loaded emotion list.
 */
public interface EmotionViewRef {
}
