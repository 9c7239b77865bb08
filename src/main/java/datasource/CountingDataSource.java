/*
 * Wraps an upstream data source, forwarding every call to it while adding up the bytes each read
 * returns. open first records the requested uri, then replaces it with the upstream's uri and
 * headers once the upstream has opened. read adds every count other than -1 to bytesRead.
 * bytesRead is never reset, so it totals reads across every open of the same instance.
 */
package datasource;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Wraps another data source and counts the bytes read through it.
 */
public final class CountingDataSource implements DataSource{
    public final DataSource upstream;
    /**
     * Grows by each read result and is never cleared, neither by open nor by close.
     */
    public long bytesRead;
    public Uri uri;
    public Map<String, List<String>> responseHeaders;

    public CountingDataSource(DataSource upstream) {
        this.upstream = Objects.requireNonNull(upstream);
        uri = Uri.EMPTY;
        responseHeaders = Collections.emptyMap();
    }

    @Override
    public void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException {
        upstream.close();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(Objects.requireNonNull(transferListener));
    }

    @Override
    public long open(DataSpec dataSpec) throws ParserException, AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, DataSourceException, FileDataSource.FileDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, UnsupportedEncodingException {
        // The requested uri and empty headers are stored before opening, so that if upstream.open
        // throws, these fields describe this request and not the previous one.
        uri = dataSpec.uri;
        responseHeaders = Collections.emptyMap();
        long len = upstream.open(dataSpec);
        // After a successful open the upstream must report a non-null uri, or requireNonNull
        // throws NullPointerException.
        uri = Objects.requireNonNull(getUri());
        responseHeaders = getResponseHeaders();
        return len;
    }

    @Override
    public @Nullable Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        int readBytes = upstream.read(buffer, offset, length);
        // A result of -1 marks the end of input and is not counted. For example, reading 4096
        // bytes and then hitting the end adds 4096 and then leaves the count unchanged.
        if (readBytes != -1) {
            bytesRead += readBytes;
        }
        return readBytes;
    }
}
