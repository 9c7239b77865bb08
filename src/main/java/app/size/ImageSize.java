/*
 * Holds a width and height whose order depends on a kind code or a rotation: kind 2 puts the
 * longer side in width, while the rotation constructor swaps sides for quarter turns.
 */
package app.size;

import config.ImageConfig;

public class ImageSize {
    public final int kind;
    public int width, height;
    public ImageSize(int width, int height, int kind, ImageConfig config) {
        this.kind = kind;
        // Example: kind 2 with 1080x1920 stores 1920x1080; kind 1 and unknown kinds store the
        // values unchanged.
        switch (kind){
            case 1:
                this.width = width;
                this.height = height;
                break;
            case 2:
                this.width = Math.max(width, height);
                this.height = Math.min(width, height);
                break;
            default:
                this.width = width;
                this.height = height;
                break;
        }
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        switch (kind){
            case 1:
                return String.valueOf(width) + "x" + height;
            default:
                return super.toString();
        }
    }

    public ImageSize(int width,int height,int rotation) {
        this.kind = 1;
        // Rotations of 90 or 270 swap the sides, so 1920x1080 at 90 becomes 1080x1920; kind is
        // always 1 here.
        if ((rotation % 180) == 0) {
            this.width = width;
            this.height = height;
        } else {
            this.width = height;
            this.height = width;
        }
    }
}
