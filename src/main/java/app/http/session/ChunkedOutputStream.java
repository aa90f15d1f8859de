package app.http.session;

import cz.msebera.android.httpclient.io.SessionOutputBuffer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Chunked transfer coding: each chunk is its size in hex on a line, the data, then an empty line.
 * Small writes collect in buffer; a zero-size chunk ends the body.
 */
public class ChunkedOutputStream extends OutputStream {

    public final byte[] buffer;
    public final SessionOutputBuffer sessionBuffer;
    public int bufferedCount;
    public boolean finished;
    public boolean closed;

    public ChunkedOutputStream(
            final int bufferSize,
            final SessionOutputBuffer sessionBuffer) {
        super();
        this.buffer = new byte[bufferSize];
        this.bufferedCount = 0;
        this.sessionBuffer = sessionBuffer;
        this.finished = false;
        this.closed = false;
    }

    /**
     * @param sessionBuffer the session buffer
     */
    @Deprecated
    public ChunkedOutputStream(final SessionOutputBuffer sessionBuffer) throws IOException {
        // Uses a 2048-byte buffer.
        this(2048, sessionBuffer);
    }

    /**
     * Writes the cache out onto the underlying stream
     * @throws IOException if an I/O error occurs
     */
    public void flushBuffer() throws IOException {
        // An empty buffer must be skipped: a zero-size chunk would tell the receiver the body has
        // ended.
        if (this.bufferedCount > 0) {
            // Size line in hex, e.g. 300 buffered bytes give "12c".
            sessionBuffer.writeLine(Integer.toHexString(this.bufferedCount));
            this.sessionBuffer.write(this.buffer, 0, this.bufferedCount);
            sessionBuffer.writeLine("");
            this.bufferedCount = 0;
        }
    }
    
    /**
     * Writes the cache and bufferToAppend to the underlying stream
     * as one large chunk
     * @param bufferToAppend the last chunk to append
     * @throws IOException if an I/O error occurs
     */
    public void writeChunk(
            final byte[] bufferToAppend, final int off, final int len) throws IOException {
        // Each chunk consists of n bytes followed by a \r\n
        // (where n >= 0)
        // If n == 0, then the chunk represents the end of the
        // content.
        sessionBuffer.writeLine(Integer.toHexString(this.bufferedCount + len));
        this.sessionBuffer.write(this.buffer, 0, this.bufferedCount);
        this.sessionBuffer.write(bufferToAppend, off, len);
        sessionBuffer.writeLine("");
        this.bufferedCount = 0;
    }
    
    public void writeTerminator() throws IOException {
        // Zero-length last chunk, followed by an empty trailer section
        sessionBuffer.writeLine("0");
        sessionBuffer.writeLine("");
    }

    /**
     * Must be called to ensure the internal cache is flushed and to write
     * the trailing chunk onto the underlying stream.
     * @throws IOException if an I/O error occurs
     */
    public void finish() throws IOException {
        // The flag makes repeat calls harmless, so the terminator is written only once.
        if (!this.finished) {
            flushBuffer();
            writeTerminator();
            this.finished = true;
        }
    }

    @Override
    public void write(final int b) throws IOException {
        if (this.closed) {
            throw new IOException("Attempted write to closed stream.");
        }
        this.buffer[this.bufferedCount] = (byte) b;
        this.bufferedCount++;
        // Flushing as soon as the buffer is full keeps bufferedCount below buffer.length between
        // calls, which the array copy below relies on.
        if (this.bufferedCount == this.buffer.length) {
            flushBuffer();
        }
    }

    @Override
    public void write(final byte[] b) throws IOException {
        write(b, 0, b.length);
    }
    
    @Override
    public void write(final byte[] src, final int off, final int len) throws IOException {
        if (this.closed) {
            throw new IOException("Attempted write to closed stream.");
        }
        // Data that would fill the buffer is sent with the buffered bytes as one chunk, e.g. 2000
        // buffered plus 48 new gives one chunk of size "800".
        if (len >= this.buffer.length - this.bufferedCount) {
            writeChunk(src, off, len);
        } else {
            System.arraycopy(src, off, this.buffer, this.bufferedCount, len);
            this.bufferedCount += len;
        }
    }

    @Override
    public void flush() throws IOException {
        flushBuffer();
        sessionBuffer.flush();
    }

    @Override
    public void close() throws IOException {
        if (!this.closed) {
            // Set before finish so later writes fail even if finishing throws.
            this.closed = true;
            finish();
            sessionBuffer.flush();
        }
    }
}
