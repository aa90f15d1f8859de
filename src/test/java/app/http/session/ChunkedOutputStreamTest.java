/*
 * Tests chunked body output, message head writing and byte counting against a session buffer that
 * writes into an in-memory stream.
 */
package app.http.session;

import static org.junit.Assert.assertEquals;

import cz.msebera.android.httpclient.HttpRequest;
import cz.msebera.android.httpclient.impl.io.HttpTransportMetricsImpl;
import cz.msebera.android.httpclient.impl.io.SessionOutputBufferImpl;
import cz.msebera.android.httpclient.io.SessionOutputBuffer;
import cz.msebera.android.httpclient.message.BasicHttpRequest;
import cz.msebera.android.httpclient.util.CharArrayBuffer;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class ChunkedOutputStreamTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * The session buffer holds 8192 bytes and writes into out only once flushed.
     */
    private SessionOutputBufferImpl session() {
        SessionOutputBufferImpl buffer = new SessionOutputBufferImpl(new HttpTransportMetricsImpl(), 8192);
        buffer.bind(out);
        return buffer;
    }

    @Test
    public void bodyGoesOutInChunksAndEndsOnceWithTheZeroChunk() throws IOException {
        ChunkedOutputStream chunked = new ChunkedOutputStream(session());
        chunked.write("hello".getBytes("US-ASCII"));
        char[] xs = new char[3000];
        Arrays.fill(xs, 'x');
        chunked.write(new String(xs).getBytes("US-ASCII"));
        chunked.write('!');
        chunked.close();
        chunked.close();

        // hello plus 3000 bytes makes 3005, hex bbd, so the cached hello goes out in one chunk
        // with the large write. The single byte waits for close, which sends it as chunk 1 and
        // then the zero chunk. The second close adds nothing.
        assertEquals("bbd\r\nhello" + new String(xs) + "\r\n1\r\n!\r\n0\r\n\r\n", out.toString("US-ASCII"));
    }

    @Test
    public void messageWriterWritesStartLineHeadersThenBlankLine() throws Exception {
        final SessionOutputBufferImpl buffer = session();
        // Only writeStartLine is given here. write adds each header line and the blank line after
        // the start line.
        AbstractMessageWriter<HttpRequest> writer = new AbstractMessageWriter<HttpRequest>(buffer, null, null) {
            @Override
            public void writeStartLine(HttpRequest message) throws IOException {
                CharArrayBuffer line = new CharArrayBuffer(32);
                line.append(message.getRequestLine().toString());
                sessionBuffer.writeLine(line);
            }
        };
        BasicHttpRequest request = new BasicHttpRequest("GET", "/a");
        request.addHeader("Host", "h");
        request.addHeader("X-N", "1");
        writer.write(request);
        // Needed because the writer leaves bytes in the session buffer until they are flushed.
        buffer.flush();

        assertEquals("GET /a HTTP/1.1\r\nHost: h\r\nX-N: 1\r\n\r\n", out.toString("US-ASCII"));
    }

    @Test
    public void countingStreamAddsAndResets() {
        CountingStream counter = new CountingStream();
        counter.addBytes(5);
        counter.addBytes(7);
        // 5 + 7 gives 12, and reset brings the count back to 0.
        assertEquals(12L, counter.getBytesTransferred());
        counter.reset();
        assertEquals(0L, counter.getBytesTransferred());
    }
}
