/*
 * Collects little-endian bytes in a heap ByteBuffer that is reused across writes, with getPosition
 * telling how many bytes are valid.
 */
package app.rewind;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BufferWriter implements Sink {
    public ByteBuffer buffer;

    public BufferWriter() {
        prepare(10240);
    }

    @Override
    public void close() {
    }

    public int getPosition() {
        return this.buffer.position();
    }

    // Moves the position forward by the given offset
    public void setPosition(int offset) {
        ((Buffer) this.buffer).position(offset + getPosition());
    }

    /**
     * Keeps the buffer when it is large enough, e.g. prepare(4096) after construction reuses the
     * 10240-byte one, but always clears it so writing restarts at 0.
     */
    public void prepare(int capacity) {
        ByteBuffer byteBuffer = this.buffer;
        if (byteBuffer == null || capacity > byteBuffer.capacity()) {
            this.buffer = ByteBuffer.allocate(capacity);
            this.buffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        ((Buffer) this.buffer).clear();
    }

    public void writeByte(byte b) {
        this.buffer.put(b);
    }

    public void writeBytes(byte[] bytes) {
        this.buffer.put(bytes);
    }

    /**
     * Returns the whole backing array, including bytes past getPosition.
     */
    public byte[] getBytes() {
        return this.buffer.array();
    }
}
