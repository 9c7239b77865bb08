package exporter;

import gif.writer.GifEncoder;

/**
 * What the encoder reports to when the GIF is done: the exporter, the output path and the history
 * record type of the job.
 */
public class ExportCallback implements GifEncoder.Callback2 {
    public final GifExporter exporter;
    public final String path;
    public final int type;

    public ExportCallback(GifExporter exporter, String path, int type) {
        this.exporter = exporter;
        this.path = path;
        this.type = type;
    }
}
