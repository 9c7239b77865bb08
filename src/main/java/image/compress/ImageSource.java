/*
 * A source of image bytes: open yields a stream to read, and getPath yields a path string.
 */
package image.compress;

import java.io.FileNotFoundException;
import java.io.InputStream;

public interface ImageSource {

    InputStream open() throws FileNotFoundException;

    String getPath();
}
