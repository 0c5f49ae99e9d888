package app.util;

import app.decoder.InputBuffer;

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
    void queueInputBuffer(InputBuffer buffer) ;


    void flush();

    void release();
}
