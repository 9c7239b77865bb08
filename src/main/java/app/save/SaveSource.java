package app.save;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Something that MediaUtils can save: it writes its encoded bytes to a stream.
 */
public interface SaveSource {
    void writeTo(OutputStream os) throws IOException;
}
