/*
 * Wraps a stream whose full length is known in advance. Every read reports to countBytes, which
 * adds up the bytes delivered and, once the stream signals its end, throws IOException if fewer
 * than expectedLength bytes arrived.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.media.TextJoiner;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public int bytesRead;
    public final long expectedLength;

    public ExpectedLengthInputStream(InputStream inputStream, long expectedLength) {
        super(inputStream);
        this.expectedLength = expectedLength;
    }

    @Override
    public final synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream says is ready
        // now.
        return (int) Math.max(this.expectedLength - this.bytesRead, this.in.available());
    }

    public final void countBytes(int count) throws IOException {
        if (count >= 0) {
            this.bytesRead += count;
            return;
        }
        long expected = this.expectedLength;
        if (expected - this.bytesRead > 0) {
            StringBuilder message = TextJoiner.concat("Failed to read all expected data, expected: ", expected, ", but read: ");
            message.append(this.bytesRead);
            throw new IOException(message.toString());
        }
    }

    @Override
    public final synchronized int read() throws IOException {
        int read = super.read();
        // A single byte counts as 1, while -1 at end of stream is passed on as -1 to trigger the
        // length check.
        countBytes(read >= 0 ? 1 : -1);
        return read;
    }

    @Override
    public final int read(byte[] b) throws IOException {
        // Routed through the three-argument read so that each byte is counted exactly once.
        return read(b, 0, b.length);
    }

    @Override
    public final synchronized int read(byte[] b, int off, int len) throws IOException {
        int read = super.read(b, off, len);
        countBytes(read);
        return read;
    }
}
