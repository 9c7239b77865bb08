package com.cs.decoder.videodecoder;

/**
 * How video frames are read: GL renders the decoder output through an OpenGL surface, YUV
 * converts the decoder's YUV buffers on the CPU.
 */
public enum DecoderType {
    GL,
    YUV
}
