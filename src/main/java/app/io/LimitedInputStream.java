package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * With variant 0, limit is the budget left since mark(readLimit). Integer.MIN_VALUE means
 * unbounded, and reset() returns to unbounded. With variant 1, limit is a fixed byte budget from
 * the constructor, reduced as bytes are read or skipped.
 */
public final class LimitedInputStream extends FilterInputStream {
    // 0: the limit follows the read limit given to mark(); 1: a fixed limit set at construction.
    public final int variant;
    public int limit;

    public LimitedInputStream(PooledInputStream stream) {
        super(stream);
        this.variant = 0;
        // Integer.MIN_VALUE is the "no limit" sentinel checked by available, clampToLimit and
        // consumeLimit.
        this.limit = Integer.MIN_VALUE;
    }

    private synchronized void markWithLimit(int readLimit) {
        super.mark(readLimit);
        this.limit = readLimit;
    }

    private synchronized void resetToMark() throws IOException {
        super.reset();
        this.limit = Integer.MIN_VALUE;
    }

    @Override
    public final int available() throws IOException {
        switch (this.variant) {
            case 0:
                // An unbounded stream reports the wrapped count as is. Otherwise the smaller of
                // the two is reported.
                int remaining = this.limit;
                if (remaining == Integer.MIN_VALUE) {
                    return super.available();
                }
                return Math.min(remaining, super.available());
            default:
                return Math.min(super.available(), this.limit);
        }
    }

    /**
     * Returns -1 once the budget is used up. Otherwise it returns n when unbounded or within
     * budget, else the budget. For example, limit 5 gives 5 for n=8, 3 for n=3, and -1 at limit 0.
     */
    public final long clampToLimit(long n) {
        int remaining = this.limit;
        if (remaining == 0) {
            return -1L;
        }
        return (remaining == Integer.MIN_VALUE || n <= ((long) remaining)) ? n : remaining;
    }

    @Override
    public final synchronized void mark(int readLimit) {
        switch (this.variant) {
            case 0:
                markWithLimit(readLimit);
                return;
            default:
                super.mark(readLimit);
                return;
        }
    }

    @Override
    public final int read() throws IOException {
        switch (this.variant) {
            case 0:
                if (clampToLimit(1L) == -1) {
                    return -1;
                }
                int read = super.read();
                consumeLimit(1L);
                return read;
            default:
                // A budget of zero or less reads as end of stream without touching the wrapped
                // stream.
                if (this.limit <= 0) {
                    return -1;
                }
                int limitedRead = super.read();
                if (limitedRead >= 0) {
                    this.limit--;
                }
                return limitedRead;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        switch (this.variant) {
            case 0:
                resetToMark();
                return;
            default:
                super.reset();
                return;
        }
    }

    @Override
    public final long skip(long n) throws IOException {
        long skip;
        switch (this.variant) {
            case 0:
                skip = 0;
                long clamped = clampToLimit(n);
                if (clamped != -1) {
                    skip = super.skip(clamped);
                    consumeLimit(skip);
                    break;
                }
                break;
            default:
                // Never asks to skip past the budget. A skip of 0 leaves the limit unchanged.
                skip = super.skip(Math.min(n, this.limit));
                if (skip >= 0) {
                    this.limit = (int) (this.limit - skip);
                    break;
                }
                break;
        }
        return skip;
    }

    /**
     * The sentinel is left untouched so an unbounded stream stays unbounded. A count of -1 is an
     * end-of-stream result and uses no budget.
     */
    public final void consumeLimit(long count) {
        int remaining = this.limit;
        if (remaining == Integer.MIN_VALUE || count == -1) {
            return;
        }
        this.limit = (int) (remaining - count);
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int read;
        switch (this.variant) {
            case 0:
                // The int cast is exact because clampToLimit returns either len or an int limit.
                int clamped = (int) clampToLimit(len);
                read = -1;
                if (clamped == -1) {
                    return -1;
                }
                read = super.read(b, off, clamped);
                consumeLimit(read);
                break;
            default:
                int remaining = this.limit;
                if (remaining <= 0) {
                    read = -1;
                    break;
                } else {
                    // Requests at most the budget. For example, limit 10 with len 64 asks for 10
                    // bytes.
                    read = super.read(b, off, Math.min(len, remaining));
                    if (read >= 0) {
                        this.limit -= read;
                        break;
                    }
                }
                break;
        }
        return read;
    }

    public LimitedInputStream(InputStream inputStream, int limit) {
        super(inputStream);
        this.variant = 1;
        this.limit = limit;
    }
}
