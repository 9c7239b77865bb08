package app.download;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * Copies the response into the temp file at the range's position, one chunk per call, and
 * records the new position after each chunk. The temp file is kept at the full length, so a
 * partial file can be told from a complete one only by its record.
 */
public class DownloadStream implements Closeable {
    public final InputStream input;
    public final RandomAccessFile output;
    public final FileWriter writer;
    public final RangeInfo range;
    public final byte[] buffer = new byte[8192];
    // false when the response gave no length and range.total is DownloadTask's guess
    public boolean lengthKnown = true;

    public DownloadStream(InputStream input, File tempFile, FileWriter writer) throws IOException {
        this.input = input;
        this.writer = writer;
        this.range = new RangeInfo();
        this.output = new RandomAccessFile(tempFile, "rw");
        try {
            readRecord();
            if (output.length() != range.total) {
                output.setLength(range.total);
            }
            output.seek(range.position);
        } catch (IOException | RuntimeException e) {
            try {
                close();
            } catch (IOException ignored) {
            }
            throw e;
        }
    }

    /**
     * Starts from the range the task has just written to the record file.
     */
    public void readRecord() throws IOException {
        DataInputStream in = new DataInputStream(new FileInputStream(writer.recordFile));
        try {
            range.total = in.readLong();
            range.position = in.readLong();
        } finally {
            in.close();
        }
    }

    /**
     * @return the bytes copied, or -1 at the end of the response
     */
    public int copyChunk() throws IOException {
        int read = input.read(buffer);
        if (read == -1) {
            if (range.position != range.total) {
                if (lengthKnown) {
                    throw new EOFException("response ended at " + range.position + " of " + range.total);
                }
                // a response of unknown length ends where it ends
                range.total = range.position;
                output.setLength(range.total);
                writer.write(range);
            }
            return -1;
        }
        output.write(buffer, 0, read);
        range.position += read;
        if (range.position > range.total) {
            range.total = range.position;
        }
        writer.write(range);
        return read;
    }

    @Override
    public void close() throws IOException {
        try {
            input.close();
        } finally {
            output.close();
        }
    }
}
