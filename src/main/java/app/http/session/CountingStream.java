package app.http.session;

import httpio.TransportMetrics;

/**
 * Running byte total; addBytes adds any amount, negatives included, and wraps on long overflow.
 */
public class CountingStream implements TransportMetrics {

    public long totalBytes = 0L;

    public void addBytes(long amount) {
        totalBytes += amount;
    }
}
