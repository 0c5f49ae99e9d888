/*
 * Writes a request body in HTTP/1.1 chunked coding to the connection's buffered sink. Each
 * non-empty write becomes one chunk: a hex length line, the payload and a CRLF. close writes the
 * zero-length last chunk and the empty trailer, detaches the timeout and sets the connection state
 * to 3. After close, writes throw and flushes do nothing.
 */
package app.net.http1;

import app.io.BufferedByteSink;
import app.io.ByteSink;
import app.io.DelegatingTimeout;
import app.io.IoTimeout;
import app.net.exchange.Http1Connection;

import java.io.InterruptedIOException;

import okio.a_2;

public final class ChunkedSink implements ByteSink {
   /**
    * Wraps the sink's timeout so that close can detach it from this body without touching other
    * users.
    */
   public final DelegatingTimeout timeout;
   public boolean closed;
   public final Http1Connection connection;

   @Override
   public final IoTimeout timeout() {
      return this.timeout;
   }

   public ChunkedSink(Http1Connection connection) {
      this.connection = connection;
      BufferedByteSink sink = ((BufferedByteSink) connection.sink);
      this.timeout = new DelegatingTimeout(sink.timeout());
   }

   @Override
   public final void write(a_2 source, long fixedLength) {
      // A zero-length write is skipped, because a chunk of size 0 would mark the end of the body.
      if (this.closed) {
         throw new IllegalStateException("closed");
      } else if (fixedLength != 0L) {
         // chunk header (hex size + CRLF), payload, trailing CRLF
         BufferedByteSink sink = (BufferedByteSink) this.connection.sink;
         sink.writeHexadecimalLong(fixedLength);
         sink = (BufferedByteSink) this.connection.sink;
         sink.writeText("\r\n");
         sink = (BufferedByteSink) this.connection.sink;
         sink.write(source, fixedLength);
         sink = (BufferedByteSink) this.connection.sink;
         sink.writeText("\r\n");
      }
   }

   @Override
   public final synchronized void close() {
      if (this.closed) {
         return;
      }

      this.closed = true;
      BufferedByteSink sink = (BufferedByteSink) this.connection.sink;
      // The last chunk of size 0, followed by the blank line that ends the trailer section.
      sink.writeText("0\r\n\r\n");
      DelegatingTimeout timeout = this.timeout;
      IoTimeout delegate = timeout.delegate;
      // NONE is swapped in before the old delegate's deadline and timeout are cleared, so this
      // wrapper no longer forwards to the cleared delegate.
      timeout.delegate = IoTimeout.NONE;
      delegate.clearDeadline();
      delegate.clearTimeout();
      // The same state that FixedLengthSink.close sets once a body has been fully written.
      this.connection.state = 3;
   }

   @Override
   public final synchronized void flush() throws InterruptedIOException {
      if (this.closed) {
         return;
      }

      BufferedByteSink sink = (BufferedByteSink) this.connection.sink;
      sink.flush();
   }
}
