package com.cs.encoder.base;

/**
 * Colour quantiser used to build a GIF palette: HISTOGRAM (popularity of the frame's colours, the
 * quality-driven mode offered to VIP users) or NEU (NeuQuant, driven by the colour count).
 */
public enum QuantType {
    HISTOGRAM,
    NEU
}
