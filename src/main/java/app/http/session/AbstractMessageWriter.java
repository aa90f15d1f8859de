package app.http.session;

import cz.msebera.android.httpclient.HeaderIterator;
import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.HttpMessage;
import cz.msebera.android.httpclient.Header;

import cz.msebera.android.httpclient.io.HttpMessageWriter;
import cz.msebera.android.httpclient.io.SessionOutputBuffer;

import app.util2.Preconditions;
import cz.msebera.android.httpclient.util.CharArrayBuffer;

import cz.msebera.android.httpclient.message.BasicLineFormatter;
import cz.msebera.android.httpclient.message.LineFormatter;

import cz.msebera.android.httpclient.params.HttpParams;

import java.io.IOException;

/**
 * Writes the start line, every header as its own line, then the blank line that closes the header
 * block; the body is not written here.
 */
public abstract class AbstractMessageWriter<T extends HttpMessage> implements HttpMessageWriter<T> {

    public final SessionOutputBuffer sessionBuffer;
    public final CharArrayBuffer lineBuffer;
    public final LineFormatter lineFormatter;

    /**
     * Creates an instance of this class.
     *
     * @param buffer the output buffer to write to
     * @param formatter the formatter for headers, or {@code null} to use basic
     *            formatting
     * @param params HTTP parameters
     */
    @Deprecated
    public AbstractMessageWriter(final SessionOutputBuffer buffer, final LineFormatter formatter,
        final HttpParams params) {
        super();
        Preconditions.checkNotNull(buffer, "Session input buffer");
        this.sessionBuffer = buffer;
        this.lineFormatter = (formatter != null) ? formatter : BasicLineFormatter.INSTANCE;
        // One scratch buffer, 128 chars initially, is reused for every header line of every
        // message.
        this.lineBuffer = new CharArrayBuffer(128);
    }

    /**
     * Writes the first line of the HTTP message.
     *
     * This method must be implemented by subclasses.
     *
     * @param message the message whose first line is to be written.
     *
     * @throws IOException in case of an I/O error.
     */
    public abstract void writeStartLine(T message)
            throws IOException;

    @Override
    public void write(final T message)
                                                                   throws IOException, HttpException {
        Preconditions.checkNotNull(message, "HTTP message");
        // The start line has to come before any header.
        writeStartLine(message);
        for (final HeaderIterator it = message.headerIterator(); it.hasNext(); ) {
            final Header header = it.nextHeader();
            this.sessionBuffer.writeLine(this.lineFormatter.formatHeader(this.lineBuffer, header));
        }
        // Clearing leaves an empty line, which ends the header section; without it the receiver
        // keeps reading headers.
        this.lineBuffer.clear();
        this.sessionBuffer.writeLine(this.lineBuffer);
    }

}
