/*
 * Wraps an input stream and counts bytes consumed through bulk reads, skip and peek, so
 * getPosition gives the offset from the stream start; reset rewinds the wrapped stream and zeroes
 * the count.
 */
package app.rewind;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends FilterInputStream implements Rewindable {
    public int position;

    public CountingInputStream(InputStream inputStream) {
        super(inputStream);
        // Rewinds to the wrapped stream's mark where allowed; a stream that refuses is used as it
        // is.
        try {
            inputStream.reset();
        } catch (IOException unused) {
        }
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public InputStream open() throws IOException {
        return this;
    }

    @Override
    public byte peek() throws IOException {
        // Single-byte reads are not counted on their own, so peek advances position itself; the
        // byte is consumed.
        int read = read();
        if (read == -1) {
            throw new EOFException();
        }
        this.position++;
        return (byte) read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = super.read(buffer, offset, length);
        // max keeps the -1 end-of-stream result out of the count.
        this.position += Math.max(0, read);
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public void reset() throws IOException {
        synchronized (this) {
            super.reset();
            this.position = 0;
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public long skip(long count) throws IOException {
        long remaining = count;
        while (remaining > 0) {
            long skip = super.skip(remaining);
            if (skip > 0) {
                remaining -= skip;
            } else if (super.read() == -1) {
                break;
            } else {
                remaining--;
            }
        }
        long previous = this.position;
        long skipped = count - remaining;
        this.position = (int) (previous + skipped);
        return skipped;
    }
}
