/*
 * Exposes a ByteBuffer as an InputStream, consuming it from its current position up to its limit.
 * Every read and skip advances the buffer's own position, so the stream and any other holder of
 * the buffer share that position. mark stores the position and reset moves back to it.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    /**
     * -1 means no mark is set; reset throws IOException until mark has been called at least once.
     */
    public int markPosition;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.markPosition = -1;
        this.buffer = buffer;
    }

    @Override // java.io.InputStream
    public final int available() {
        return this.buffer.remaining();
    }

    @Override // java.io.InputStream
    public final synchronized void mark(int readLimit) {
        // readLimit is ignored; the mark stays valid however far reading goes, because the bytes
        // remain in the buffer.
        this.markPosition = this.buffer.position();
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return true;
    }

    @Override // java.io.InputStream
    public final int read() {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Masking with 255 returns the byte as 0..255, so byte -1 becomes 255, leaving -1 free to
        // mean end of stream.
        return byteBuffer.get() & 255;
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException {
        int position = this.markPosition;
        if (position == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) this.buffer).position(position);
    }

    @Override // java.io.InputStream
    public final long skip(long n) {
        ByteBuffer byteBuffer = this.buffer;
        // When the buffer is exhausted, skip returns -1 rather than 0.
        if (!byteBuffer.hasRemaining()) {
            return -1L;
        }
        // Clamped to what remains: with 10 bytes left, skip(25) moves the position 10 forward and
        // returns 10.
        long min = Math.min(n, available());
        ((Buffer) byteBuffer).position((int) (byteBuffer.position() + min));
        return min;
    }

    @Override // java.io.InputStream
    public final int read(byte[] b, int off, int len) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Example: len 8 with 3 bytes remaining copies 3 bytes into b starting at off and returns
        // 3; len 0 with bytes left returns 0.
        int min = Math.min(len, available());
        byteBuffer.get(b, off, min);
        return min;
    }
}
