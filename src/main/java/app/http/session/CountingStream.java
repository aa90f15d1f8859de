/*
 * Keeps a running byte total for HttpTransportMetrics: addBytes adds to it, getBytesTransferred
 * reads it, and reset sets it back to zero.
 */
package app.http.session;

import cz.msebera.android.httpclient.io.HttpTransportMetrics;

public class CountingStream implements HttpTransportMetrics {

    public long totalBytes = 0L;

    public void addBytes(long amount) {
        totalBytes += amount;
    }

    @Override
    public long getBytesTransferred() {
        return totalBytes;
    }

    @Override
    public void reset() {
        totalBytes = 0L;
    }
}
