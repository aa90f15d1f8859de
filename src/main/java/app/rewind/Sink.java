/*
 * Declares only close; BufferWriter implements it with an empty body.
 */
package app.rewind;

import java.io.IOException;

public interface Sink {
    void close() throws IOException;
}
