/*
 * Shared base for response body sources. It reads straight from the connection's buffered source,
 * counts the bytes read, and wraps the source's timeout so it can be detached. fail moves the
 * connection from state 5 to state 6, clears the timeout and reports to the connection's
 * allocation tracker. Subclasses call fail at the end of a body, on errors and on an early close.
 */
package app.net.http1;

import app.io.BufferedByteSource;
import app.io.ByteSource;
import app.io.DelegatingTimeout;
import app.io.IoTimeout;
import app.net.allocation.AllocationTracker;
import app.net.exchange.Http1Connection;

import java.io.IOException;

import okio.a_2;

public abstract class FixedLengthSourceBase implements ByteSource {
   public final Http1Connection connection;
   public final DelegatingTimeout timeout;
   /**
    * Running total of the bytes read through this source.
    */
   public long bytesRead;
   public boolean closed;

   @Override
   public final IoTimeout timeout() {
      return this.timeout;
   }

   public FixedLengthSourceBase(Http1Connection connection) {
      this.connection = connection;
      BufferedByteSource source = (BufferedByteSource) connection.source;
      this.timeout = new DelegatingTimeout(source.timeout());
      this.bytesRead = 0L;
   }

   @Override
   public long read(a_2 sink, long fixedLength) {
      try {
         try {
            // makes the IOException handler below legal for the compiler
            if (false) {
               throw (IOException) null;
            }
            BufferedByteSource source = (BufferedByteSource) this.connection.source;
            long read = source.read(sink, fixedLength);
            // Only positive counts are added, so the -1 returned at end of stream never lowers the
            // total.
            if (read > 0L) {
               this.bytesRead += read;
            }

            return read;
         } catch (IOException e) {
            // Any IOException fails the stream with reuseable false before it is rethrown.
            this.fail(e, false);
            throw e;
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public final void fail(IOException e, boolean reuseable) {
      Http1Connection connection = this.connection;
      int state = connection.state;
      // State 6 means fail has already run, so repeated calls, such as one at the end of the body
      // and another at close, do nothing.
      if (state == 6) {
         return;
      } else if (state != 5) {
         // Any state other than 5 or 6 is rejected with an IllegalStateException.
         throw new IllegalStateException("state: " + this.connection.state);
      } else {
         DelegatingTimeout timeout = this.timeout;
         IoTimeout delegate = timeout.delegate;
         timeout.delegate = IoTimeout.NONE;
         delegate.clearDeadline();
         delegate.clearTimeout();
         this.connection.state = 6;
         AllocationTracker allocation = (AllocationTracker) this.connection.allocation;
         // Without an allocation, the timeout is still cleared and the state still becomes 6; only
         // the report is skipped.
         if (allocation != null) {
            // streamFinished receives the negation of reuseable: a call to fail with true passes
            // false, and a call with false passes true.
            allocation.streamFinished(reuseable ^ true, this.connection, e);
         }

      }
   }

   // rethrows checked exceptions that the overridden signature does not declare
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
