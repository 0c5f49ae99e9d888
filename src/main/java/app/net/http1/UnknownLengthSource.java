/*
 * Reads a response body that ends only when the connection reaches end of stream. The first -1
 * sets eofReached and finishes the stream with reuseable true; later reads return -1 without
 * touching the source. Closing before that point fails the stream with reuseable false, with no
 * attempt to drain.
 */
package app.net.http1;

import app.net.exchange.Http1Connection;

import java.io.IOException;

import okio.a_2;

public final class UnknownLengthSource extends FixedLengthSourceBase {
   public boolean eofReached;

   @Override
   public final long read(a_2 sink, long fixedLength) {
      if (fixedLength < 0L) {
         throw new IllegalArgumentException("byteCount < 0: " + fixedLength);
      } else if (this.closed) {
         throw new IllegalStateException("closed");
      } else if (this.eofReached) {
         return -1L;
      } else {
         long read = super.read(sink, fixedLength);
         if (read == -1L) {
            this.eofReached = true;
            this.fail((IOException) null, true);
            return -1L;
         } else {
            return read;
         }
      }
   }

   @Override
   public final void close() {
      if (this.closed) {
         return;
      }

      // With no length to go by, the rest of the body cannot be drained in bounded time, so an
      // early close gives up the stream.
      if (!this.eofReached) {
         this.fail((IOException) null, false);
      }

      this.closed = true;
   }

   protected UnknownLengthSource(Http1Connection connection) {
      super(connection);
   }
}
