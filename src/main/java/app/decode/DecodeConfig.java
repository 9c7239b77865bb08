package app.decode;

import android.util.Size;

import com.cs.decoder.videodecoder.DecoderType;

import processing.ImageFilter;

/**
 * How a decode task reads its source: the frame size, the filter applied to every frame, and for
 * timed sources the range (ms), frame rate and play speed.
 */
public class DecodeConfig {
    public Size size;
    public ImageFilter filter;
    public DecoderType decoderType;
    public long start;
    public long end;
    public int fps = 10;
    public double playSpeed = 1.0;
    public boolean reverse;
}
