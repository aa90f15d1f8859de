/*
 * Covers the rewind stream helpers: position counting over a wrapped stream, reopening a file
 * stream at its start, and a little-endian byte buffer that grows on demand.
 */
package app.rewind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class RewindTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void countsReadPeekedAndSkippedBytesAndResetsToZero() throws Exception {
        byte[] data = new byte[100];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        CountingInputStream in = new CountingInputStream(new ByteArrayInputStream(data));
        assertEquals(10, in.read(new byte[10], 0, 10));
        assertEquals(10, in.peek());
        assertEquals(5L, in.skip(5));
        // The peeked byte is counted too, so 10 read + 1 peeked + 5 skipped gives 16.
        assertEquals(16, in.getPosition());

        // reset rewinds the wrapped stream as well, so the next peek sees byte 0 again.
        in.reset();
        assertEquals(0, in.getPosition());
        assertEquals(0, in.peek());
    }

    @Test
    public void fileStreamReopensAtTheStart() throws Exception {
        File file = tmp.newFile("f.bin");
        Files.write(file.toPath(), "ABCDEF".getBytes("US-ASCII"));
        FileRewindStream stream = new FileRewindStream(file, "f");
        byte[] three = new byte[3];
        stream.read(three, 0, 3);
        assertEquals(3, stream.getPosition());

        // open hands back a new stream at the start of the file and zeroes the position counter.
        InputStream reopened = stream.open();
        assertEquals(0, stream.getPosition());
        assertEquals('A', reopened.read());
    }

    @Test
    public void bufferWriterGrowsClearsAndIsLittleEndian() {
        BufferWriter writer = new BufferWriter();
        assertTrue(writer.getBytes().length >= 10240);
        writer.writeBytes(new byte[]{9, 9});
        // prepare(20000) sizes the backing array to exactly 20000 bytes and resets the position,
        // discarding the two bytes written before.
        writer.prepare(20000);
        assertEquals(20000, writer.getBytes().length);
        assertEquals(0, writer.getPosition());
        writer.buffer.putInt(0x01020304);
        // setPosition is relative: putInt moved the position to 4, and adding 2 gives 6.
        writer.setPosition(2);
        assertEquals(6, writer.getPosition());
        // Little-endian order puts the low byte 0x04 first and the high byte 0x01 at index 3.
        assertEquals(4, writer.getBytes()[0]);
        assertEquals(1, writer.getBytes()[3]);
    }
}
