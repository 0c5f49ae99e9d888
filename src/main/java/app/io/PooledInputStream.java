/*
 * InputStream that forwards every call to a wrapped stream. It keeps the last IOException thrown
 * by read or skip in failure and rethrows it unchanged. release clears both fields and returns the
 * instance to the shared POOL for reuse. After release, wrapped is null, so the instance must not
 * be used until a new stream is set.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class PooledInputStream extends InputStream {
    /**
     * Shared by all instances; offers are made while holding the deque's own lock, because
     * ArrayDeque does no locking of its own.
     */
    public static final ArrayDeque POOL;
    /**
     * Recorded only by read and skip; available, mark, reset and close let exceptions pass without
     * storing them.
     */
    public IOException failure;
    public InputStream wrapped;

    static {
        POOL = new ArrayDeque(0);
    }

    @Override
    public final int available() throws IOException {
        return this.wrapped.available();
    }

    @Override
    public final void close() throws IOException {
        // Closes only the wrapped stream; this instance is not released to POOL here.
        this.wrapped.close();
    }

    @Override
    public final void mark(int readLimit) {
        this.wrapped.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        return this.wrapped.markSupported();
    }

    @Override
    public final int read() throws IOException {
        try {
            return this.wrapped.read();
        } catch (IOException e) {
            this.failure = e;
            throw e;
        }
    }

    public final void release() {
        // Both fields are cleared before pooling, so an instance waiting in POOL holds neither a
        // stream nor a stale error.
        this.failure = null;
        this.wrapped = null;
        ArrayDeque arrayDeque = POOL;
        synchronized (arrayDeque) {
            arrayDeque.offer(this);
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        this.wrapped.reset();
    }

    @Override
    public final long skip(long n) throws IOException {
        try {
            return this.wrapped.skip(n);
        } catch (IOException e) {
            this.failure = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] b) throws IOException {
        try {
            return this.wrapped.read(b);
        } catch (IOException e) {
            this.failure = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        try {
            return this.wrapped.read(b, off, len);
        } catch (IOException e) {
            this.failure = e;
            throw e;
        }
    }
}
