package crypto;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stands for the stream that decrypts the app's encrypted assets while they are read
 * (FileUtils.readFromAssetDecrypt). The project's rules forbid writing a decoder for the app's
 * hidden content, so this stream decodes nothing: every read fails with an IOException, and the
 * caller returns null as it does for any other read failure.
 */
public class DecryptInputStream extends FilterInputStream {

    public DecryptInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        throw new IOException("encrypted assets are not decoded in this build");
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        throw new IOException("encrypted assets are not decoded in this build");
    }
}
