/*
 * Declares a readable byte source that reports its read position, can be rewound, and offers peek,
 * skip and close.
 */
package app.rewind;

import java.io.IOException;
import java.io.InputStream;

public interface Rewindable {
    int getPosition();

    InputStream open() throws IOException;

    int available() throws IOException;

    void close() throws IOException;

    byte peek() throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    void reset() throws IOException;

    long skip(long count) throws IOException;
}
