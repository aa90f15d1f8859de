/*
 * Forwards every Rewindable call to a replaceable delegate, so a subclass can change how rewinding
 * works while reading stays the same.
 */
package app.rewind;

import java.io.IOException;
import java.io.InputStream;

public class DelegatingRewindable implements Rewindable {
    /**
     * Not final, because a subclass reset may replace it; later calls then go to the new object.
     */
    public Rewindable delegate;

    public DelegatingRewindable(Rewindable rewindable) {
        this.delegate = rewindable;
    }

    @Override
    public int getPosition() {
        return this.delegate.getPosition();
    }

    @Override
    public InputStream open() throws IOException {
        // Rewinds first through the runtime class's reset, so a subclass override also takes
        // effect here.
        reset();
        return this.delegate.open();
    }

    @Override
    public int available() throws IOException {
        return this.delegate.available();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public byte peek() throws IOException {
        return this.delegate.peek();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return this.delegate.read(buffer, offset, length);
    }

    @Override
    public void reset() throws IOException {
        this.delegate.reset();
    }

    @Override
    public long skip(long count) throws IOException {
        return this.delegate.skip(count);
    }
}
