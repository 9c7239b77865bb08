package app.gif.view;

/**
 * Callback handed to a StickerSortCallback while it loads the stickers of one category; the loader
 * reaches the waiting presenter through it.
 */
public interface NativeAdController {
}
