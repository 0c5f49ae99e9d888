/*
 * Writes a request body of a declared length to the connection's buffered sink, subtracting each
 * write from remaining. Writing more than remaining throws ProtocolException, and closing before
 * remaining reaches 0 throws an unexpected end of stream. A complete close detaches the timeout
 * and sets the connection state to 3. Checked exceptions leave through sneakyThrow.
 */
package app.net.http1;

import app.io.BufferedByteSink;
import app.io.ByteSink;
import app.io.DelegatingTimeout;
import app.io.IoTimeout;
import app.net.exchange.Http1Connection;
import app.net.util.NetUtil;

import java.io.InterruptedIOException;
import java.net.ProtocolException;

import okio.a_2;

public final class FixedLengthSink implements ByteSink {
   public final DelegatingTimeout timeout;
   /**
    * Bytes still owed by the caller; it starts at the declared body length.
    */
   public long remaining;
   public boolean closed;
   public final Http1Connection connection;

   @Override
   public final void write(a_2 source, long byteCount) {
      try {
         if (this.closed) {
            throw new IllegalStateException("closed");
         } else {
            long size = source.q;
            byte[] emptyBytes = NetUtil.EMPTY_BYTE_ARRAY;
            // byteCount must lie between 0 and source.q; for example, with source.q at 10, a
            // byteCount of 11 or -1 throws ArrayIndexOutOfBoundsException.
            if (0L <= byteCount && size - 0L >= byteCount) {
               // Example: with remaining at 5 and byteCount at 8, the write throws "expected 5
               // bytes but received 8" and nothing is written.
               if (byteCount > this.remaining) {
                  throw new ProtocolException("expected " + this.remaining + " bytes but received " + byteCount);
               } else {
                  BufferedByteSink sink = (BufferedByteSink) this.connection.sink;
                  sink.write(source, byteCount);
                  // Decremented only after the write returns, so a failed write leaves remaining
                  // unchanged.
                  this.remaining -= byteCount;
               }
            } else {
               throw new ArrayIndexOutOfBoundsException();
            }
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public final void flush() throws InterruptedIOException {
      // A flush after close is ignored rather than rejected.
      if (this.closed) {
         return;
      }

      BufferedByteSink sink = (BufferedByteSink) this.connection.sink;
      sink.flush();
   }

   @Override
   public final IoTimeout timeout() {

      return this.timeout;
   }

   @Override
   public final void close() {
      try {
         if (this.closed) {
            return;
         }

         // closed is set before the length check, so a second close after a short body returns
         // quietly instead of throwing again.
         this.closed = true;
         if (this.remaining <= 0L) {
            DelegatingTimeout timeout = this.timeout;
            IoTimeout delegate = timeout.delegate;
            timeout.delegate = IoTimeout.NONE;
            delegate.clearDeadline();
            delegate.clearTimeout();
            this.connection.state = 3;
            return;
         }

         // remaining is above 0, so the body was cut short; the timeout stays attached and the
         // state is unchanged.
         throw new ProtocolException("unexpected end of stream");
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public FixedLengthSink(Http1Connection connection, long remaining) {
      this.connection = connection;
      BufferedByteSink sink = (BufferedByteSink) connection.sink;
      this.timeout = new DelegatingTimeout(sink.timeout());
      this.remaining = remaining;
   }

   // rethrows checked exceptions that the overridden signature does not declare
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
