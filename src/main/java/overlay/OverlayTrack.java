package overlay;

import java.util.List;

import sticker2.Sticker;

/**
 * The stickers to draw over each exported frame, with the size of the sticker view they were
 * placed on; OverlayFilter scales that space onto the frame.
 */
public class OverlayTrack {

    public final int width;
    public final int height;
    public final List<Sticker> stickers;

    public OverlayTrack(int width, int height, List<Sticker> stickers) {
        this.width = width;
        this.height = height;
        this.stickers = stickers;
    }
}
