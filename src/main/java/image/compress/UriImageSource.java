/*
 * Supplies image bytes from a content Uri, resolving it through the holder's context each time a
 * stream is opened.
 */
package image.compress;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class UriImageSource implements ImageSource {

    public final CompressEngine.ContextHolder owner;
    public final Uri uri;

    public UriImageSource(CompressEngine.ContextHolder owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public String getPath() {
        return uri.getPath();
    }

    @Override
    public InputStream open() throws FileNotFoundException {
        // Each call opens a new stream that the caller must close; the context is read at call
        // time, not stored.
        return owner.context.getContentResolver().openInputStream(uri);
    }
}
