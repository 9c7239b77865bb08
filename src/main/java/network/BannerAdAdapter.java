package network;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * The body stream of an HTTP response that also closes its connection when it is closed.
 */
public class BannerAdAdapter extends FilterInputStream {

    public final HttpURLConnection connection;

    public BannerAdAdapter(InputStream in, HttpURLConnection connection) {
        super(in);
        this.connection = connection;
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            connection.disconnect();
        }
    }
}
