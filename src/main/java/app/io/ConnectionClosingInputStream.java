/*
 * Wraps an HTTP connection's stream so that closing the stream also disconnects the connection.
 * The finally block disconnects even when closing the wrapped stream throws.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class ConnectionClosingInputStream extends FilterInputStream {
    public final HttpURLConnection connection;

    public ConnectionClosingInputStream(InputStream in, HttpURLConnection connection) {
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
