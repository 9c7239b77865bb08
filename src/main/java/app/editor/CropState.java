/*
 * Plain holder of a crop region and numeric edit settings.
 */
package app.editor;

import android.graphics.RectF;

public class CropState {

    public RectF region;
    public int angle;
    public int quality;
    public float scale;
    public float brightness;

    public CropState(RectF region, int level, int angle, float sat, float brightness) {
        this.region = region;
        // Arguments are stored by position: level goes to angle, angle to quality, and sat to
        // scale.
        this.angle = level;
        this.quality = angle;
        this.scale = sat;
        this.brightness = brightness;
    }
}
