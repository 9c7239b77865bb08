package com.cs.encoder.base;

/**
 * Dithering of a quantised frame: AUTO lets the palette decide, DITHER always applies
 * Floyd-Steinberg error diffusion and NONE never does.
 */
public enum DitherOption {
    AUTO,
    DITHER,
    NONE
}
