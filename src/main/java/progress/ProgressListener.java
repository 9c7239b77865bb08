package progress;

/**
 * Receives the running byte count while IOUtils copies a stream.
 */
public interface ProgressListener {
    void onProgress(int received);
}
