/*
 * Holds one unit of GIF save work: the encoder frame to write, its position in the sequence, and
 * its decoded source frame.
 */
package app.gif;

import gifencoder.Frame;
import app.frame.DecodedFrame;

/**
 * 帧以及文件写入类的包装类
 */
public class FrameTask {

    public Frame writer;
    public int index;
    public DecodedFrame frame;

    public FrameTask(Frame writer, int index, DecodedFrame frame) {
        this.writer = writer;
        this.index = index;
        this.frame = frame;
    }
}
