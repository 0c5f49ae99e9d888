/*
 * Reads a response body in HTTP/1.1 chunked coding through the base class reads, tracking how many
 * bytes remain in the current chunk. A zero-size chunk ends the body: the trailer headers go to
 * CookieHeaders.receiveHeaders with the request, and the stream is finished with reuseable true.
 * close tries to drain unread data within 100 ms and otherwise fails the stream with reuseable
 * false.
 */
package app.net.http1;

import app.io.BufferedByteSource;
import app.media.MediaHelpers;
import app.net.exchange.Http1Connection;
import app.net.headers.CookieHeaders;
import app.net.util.NetUtil;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

import okhttp3.r_2;
import okhttp3.t_2;
import okhttp3.w_2;
import okio.a_2;

public final class ChunkedSource extends FixedLengthSourceBase {
   public final t_2 request;
   /**
    * -1 before the first size line, 0 at a later chunk boundary, otherwise the bytes left in the
    * current chunk.
    */
   public long remainingChunk;
   public final Http1Connection connection2;

   public boolean hasMore;

   @Override
   public final long read(a_2 sink, long fixedLength) {
      try {
         // A negative count is rejected even on a closed or finished source.
         if (fixedLength < 0L) {
            throw new IllegalArgumentException("byteCount < 0: " + fixedLength);
         } else if (this.closed) {
            throw new IllegalStateException("closed");
         } else if (!this.hasMore) {
            // hasMore turns false after the terminating chunk, so every later read returns -1.
            return -1L;
         } else {
            long remaining = this.remainingChunk;
            // at a chunk boundary: read the next chunk size line
            if (remaining == 0L || remaining == -1L) {
               Http1Connection connection = this.connection2;
               // A boundary at 0 follows a chunk's payload, whose CRLF is still unread; -1 means
               // no chunk has been read yet, so there is nothing to skip.
               if (remaining != -1L) {
                  // skip the line ending of the previous chunk
                  ((BufferedByteSource) connection.source).readLine();
               }

               try {
                  this.remainingChunk = ((BufferedByteSource) connection.source).readHexadecimalLong();
                  String extensions = ((BufferedByteSource) connection.source).readLine().trim();
                  if (this.remainingChunk < 0L || !extensions.isEmpty() && !extensions.startsWith(";")) {
                     throw new ProtocolException("expected chunk size and optional extensions but was \""
                           + this.remainingChunk + extensions + "\"");
                  }
               } catch (NumberFormatException e) {
                  // A malformed hex size surfaces as a ProtocolException rather than a
                  // NumberFormatException.
                  throw new ProtocolException(e.getMessage());
               }

               if (this.remainingChunk == 0L) {
                  this.hasMore = false;
                  MediaHelpers cookieJar = ((w_2) connection.client).w;
                  r_2 headers = connection.readHeaders();
                  CookieHeaders.receiveHeaders(cookieJar, this.request, headers);
                  // Finishes the stream only after the trailers are consumed, so that nothing is
                  // left unread on the connection.
                  this.fail((IOException) null, true);
               }

               if (!this.hasMore) {
                  return -1L;
               }
            }

            // Caps the read at the current chunk so it never consumes the next size line; asking
            // for 8192 bytes with 26 left reads at most 26.
            long read = super.read(sink, Math.min(fixedLength, this.remainingChunk));
            if (read == -1L) {
               IOException e = new ProtocolException("unexpected end of stream");
               // End of stream inside a chunk fails the stream with reuseable false before
               // throwing.
               this.fail(e, false);
               throw e;
            } else {
               this.remainingChunk -= read;
               return read;
            }
         }
      } catch (Throwable e) {
         // Checked exceptions pass through the read signature unchanged.
         throw sneakyThrow(e);
      }
   }

   @Override
   public final void close() {
      if (this.closed) {
         return;
      }

      // Unread body data remains; draining it keeps the connection in a state where it could be
      // reused.
      if (this.hasMore) {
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

   public ChunkedSource(Http1Connection connection, t_2 request) {
      super(connection);
      this.connection2 = connection;
      this.request = request;
      // The -1 sentinel makes the first read parse a size line without skipping a CRLF.
      this.remainingChunk = -1L;
      this.hasMore = true;
   }

   // rethrows checked exceptions that the overridden signature does not declare
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
