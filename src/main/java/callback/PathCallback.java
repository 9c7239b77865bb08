package callback;

/**
 * Receives the path of a saved file.
 */
public interface PathCallback {
    void onSaved(String path);
}
