package com.brivaza.gifmaker.bean;

import androidx.annotation.Keep;

import com.cs.encoder.base.DitherOption;

import java.io.Serializable;

/**
 * GIF encoder parameters chosen in the algorithm panel / dialog of the quick tools: palette quality
 * (0..1), dithering, a global palette, and frame differencing.
 */
@Keep
public class AlgorithmParamBean implements Serializable {

    private float quality = 0.75f;
    private DitherOption ditherOption = DitherOption.AUTO;
    private boolean palette;
    private boolean diff;

    public float getQuality() {
        return quality;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    public DitherOption getDitherOption() {
        return ditherOption;
    }

    public void setDitherOption(DitherOption ditherOption) {
        this.ditherOption = ditherOption;
    }

    public boolean isPalette() {
        return palette;
    }

    public void setPalette(boolean palette) {
        this.palette = palette;
    }

    public boolean isDiff() {
        return diff;
    }

    public void setDiff(boolean diff) {
        this.diff = diff;
    }
}
