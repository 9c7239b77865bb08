package app.editor;

/**
 * Plain settings holder; every field starts at its Java default (null, 0, false).
 */
public class ExportConfig {
    public String outputPath;
    public int quality;
    public long duration;
    public boolean looping;
}
