package app.util;

import androidx.media3.decoder.DecoderInputBuffer;

/**
 * Decodes encoded data.
 *
 */

public interface Decoder {

    /**
     * Buffers are returned as Object, so callers cast to the concrete type.
     */
    Object getInputBuffer();

    /**
     * Returns an output buffer.
     */
    Object getOutputBuffer() ;

    /**
     * Queues an input buffer for decoding.
     */
    void queueInputBuffer(DecoderInputBuffer buffer) ;


    void flush();

    void release();
}
