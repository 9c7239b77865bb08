package app.download;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a download's range to its record file (total, then position, as two longs), which is
 * how DownloadTask finds a partial download to resume.
 */
public class FileWriter {
    public final File recordFile;

    public FileWriter(File recordFile) {
        this.recordFile = recordFile;
    }

    public void write(RangeInfo range) throws IOException {
        DataOutputStream out = new DataOutputStream(new FileOutputStream(recordFile, false));
        try {
            out.writeLong(range.total);
            out.writeLong(range.position);
        } finally {
            out.close();
        }
    }
}
