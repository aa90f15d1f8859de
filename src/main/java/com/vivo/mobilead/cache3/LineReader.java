/*
 * Reads LF-terminated lines from an InputStream through a byte buffer and decodes them with
 * IoUtils.CHARSET, the only charset the constructor accepts. readLine and close lock on the
 * stream, so they never interleave. A line found within the current buffer is decoded in place. A
 * line that spans refills is gathered in a ByteArrayOutputStream until an LF arrives. Running out
 * of input surfaces as EOFException, and isEndOfStream then reports it when the end came while a
 * line was being gathered.
 */
package com.vivo.mobilead.cache3;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

class LineReader implements Closeable {

    private final InputStream stream;
    private final Charset charset;
    private byte[] buffer;
    private int bufferPos;
    private int bufferEnd;

    public LineReader(InputStream in, Charset charset) {
        // Uses a default buffer capacity of 8192 bytes.
        this(in, 8192, charset);
    }

    @Override
    public void close() throws IOException {
        // Nulling buffer marks the reader closed: a second close does nothing, and a later
        // readLine throws an IOException.
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        }
        // The capacity must be non-negative; any charset other than IoUtils.CHARSET is rejected.
        if (capacity < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 9));
        }
        if (!charset.equals(IoUtils.CHARSET)) {
            throw new IllegalArgumentException(ByteStringDecrypter.decryptToString(new byte[]{}, 219));
        }

        this.stream = in;
        this.charset = charset;
        buffer = new byte[capacity];
    }


    /**
     * Reads up to buffer.length bytes, then resets bufferPos to 0 and bufferEnd to the count,
     * discarding anything left unread. A return of -1 becomes EOFException.
     */
    private void fillBuffer() throws IOException {
        int result = stream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        bufferPos = 0;
        bufferEnd = result;
    }

    public String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException(StringDecoder.decode(new byte[]{}, 116));
            }

            if (bufferPos >= bufferEnd) {
                fillBuffer();
            }

            for (int i = bufferPos; i != bufferEnd; ++i) {
                if (buffer[i] == (byte) '\n') {
                    /*
                     * Found a LF (line feed/end of line). Return the
                     * contents of the buffer up to but not including the
                     * LF. Unless the pre-LF char is a CR (carriage
                     * return), which is trimmed as well.
                     */
                    int lineEnd = (i != bufferPos && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, bufferPos, lineEnd - bufferPos, charset.name());
                    // The next call resumes just after the LF. For buffered "ab\r\ncd" from
                    // position 0, the LF is at 3 and the CR at 2, giving "ab", and bufferPos
                    // becomes 4 so "cd" starts the next line.
                    bufferPos = i + 1;
                    return res;
                }
            }

            /*
            * Did not find a LF (end of line). Collect the buffered data
            * and keep reading until a LF is found.
            */
            ByteArrayOutputStream out = new ByteArrayOutputStream(
                    (bufferEnd - bufferPos) + 80) {

                @Override
                public String toString() {
                    // Drops one trailing CR, which covers a CR that ended one buffer while its LF
                    // starts the next.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };

            while (true) {
                out.write(buffer, bufferPos, bufferEnd - bufferPos);
                // Mark unfilled
                bufferEnd = -1;
                // If the stream ends here, EOFException propagates with bufferEnd still -1, so
                // isEndOfStream turns true and the bytes gathered in out are not returned.
                fillBuffer();

                for (int i = bufferPos; i != bufferEnd; ++i) {
                    if (buffer[i] == (byte) '\n') {
                        // When the LF is the first byte of the refilled buffer, there is nothing
                        // more to copy.
                        if (i != bufferPos) {
                            out.write(buffer, bufferPos, i - bufferPos);
                        }
                        bufferPos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    public boolean isEndOfStream() {
        return bufferEnd == -1;
    }
}
