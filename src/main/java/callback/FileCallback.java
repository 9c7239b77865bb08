package callback;

/**
 * Told of each file a file walk visits.
 */
public interface FileCallback<T> {
    void onFile(T file);
}
