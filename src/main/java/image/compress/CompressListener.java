/*
 * Receives a compression run's start, then either its output file or its failure.
 */
package image.compress;

import java.io.File;

public interface CompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
