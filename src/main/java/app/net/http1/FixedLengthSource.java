/*
 * Reads a response body of known length and never asks the base read for more than bytesRemaining.
 * When the count reaches zero, at construction or after a read, the stream is finished with
 * reuseable true and later reads return -1. End of stream before zero fails the stream and throws
 * ProtocolException. close on a partly read body drains it within 100 ms or fails the stream as
 * not reusable.
 */
package app.net.http1;

import app.net.exchange.Http1Connection;
import app.net.util.NetUtil;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

import okio.a_2;

public final class FixedLengthSource extends FixedLengthSourceBase {
   public long bytesRemaining;

   @Override
   public final long read(a_2 sink, long fixedLength) {
      try {
         if (fixedLength < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + fixedLength);
         } else if (this.closed) {
            throw new IllegalStateException("closed");
         } else {
            long remaining = this.bytesRemaining;
            if (remaining == 0L) {
               return -1L;
            } else {
               // Example: with 100 bytes remaining and a request for 8192, only 100 bytes are
               // asked for.
               long toRead = Math.min(remaining, fixedLength);
               long read = super.read(sink, toRead);
               if (read == -1L) {
                  IOException e = new ProtocolException("unexpected end of stream");
                  fail(e, false);
                  throw e;
               } else {
                  this.bytesRemaining -= read;
                  // The stream is finished as soon as the last byte arrives, without waiting for a
                  // further read that returns -1.
                  if (this.bytesRemaining == 0L) {
                     fail((IOException) null, true);
                  }

                  return read;
               }
            }
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public FixedLengthSource(Http1Connection connection, long bytesRemaining) {
      super(connection);
      this.bytesRemaining = bytesRemaining;
      // An empty body is finished at once, before any read is made.
      if (this.bytesRemaining == 0L) {
         fail((IOException) null, true);
      }
   }

   @Override
   public final void close() {
      if (this.closed) {
         return;
      }

      // A fully read body needs no drain, because fail already ran when the count reached zero.
      if (this.bytesRemaining != 0L) {
         TimeUnit unit = TimeUnit.MILLISECONDS;
         boolean discarded = false;

         try {
            // makes the IOException handler below legal for the compiler
            if (false) {
               throw (IOException) null;
            }
            // discard tries to consume the rest within 100 ms; an IOException counts the same as a
            // failed drain.
            discarded = NetUtil.discard(this, 100, unit);
         } catch (IOException e) {
         }
         if (!discarded) {
            this.fail((IOException) null, false);
         }
      }

      this.closed = true;
   }

   // rethrows checked exceptions that the overridden signature does not declare
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
