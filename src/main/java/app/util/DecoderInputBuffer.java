package app.util;

import androidx.media3.common.MediaLibraryInfo;
import androidx.media3.decoder.DecoderInputBuffer$InsufficientCapacityException;

import java.nio.ByteBuffer;

/**
 * Holds input for a decoder.
 *
 *
 */
public class DecoderInputBuffer extends MigrationDelegate {

    public final int bufferReplacementMode;

    public final int paddingSize;
    /** The buffer's data, or {@code null} if no data has been set. */
    public ByteBuffer data;

    /**
     * Additional data that appears after {@link #data}.
     */
    public ByteBuffer supplementalData;

    public boolean dataWritten;

    public long timeUs;

    public final AudioEffectHolder cryptoInfo;

    static {
        // Runs once, when the class is loaded.
        MediaLibraryInfo.registerModule("media3.decoder");
    }

    /**
     * Creates a new buffer.
     *
     * <p>The buffer data will be allocated on demand using the {@code bufferReplacementMode}.
     *
     * @param bufferReplacementMode Determines the behavior when {@link #ensureSpaceForWrite(int)} is
     *     called to write more bytes than the current buffer size: 1 allows the buffer to be
     *     replaced with a larger one, 2 with a larger direct one, any other value prevents the size
     *     from changing.
     */

    public DecoderInputBuffer(int bufferReplacementMode) {
        super();
        cryptoInfo = new AudioEffectHolder();
        this.bufferReplacementMode = bufferReplacementMode;
        // Padding is always 0 here, so ensureSpaceForWrite adds no extra bytes.
        this.paddingSize = 0;
    }

    /** Clears the flags, {@link #data}, {@link #supplementalData} and {@link #dataWritten}. */
    public void reset() {
        // The buffers keep their capacity and contents. clear only resets position and limit, and
        // timeUs is left as it was.
        flags = 0;
        if (data != null) {
            data.clear();
        }
        if (supplementalData != null) {
            supplementalData.clear();
        }
        dataWritten = false;
    }



    /**
     * Allocates a new {@link ByteBuffer} of the given {@code capacity} as permitted by {@link
     * #bufferReplacementMode}, or throws if replacement is not permitted.
     *
     * @param capacity The capacity of the buffer.
     */
    public final ByteBuffer allocateBuffer(int capacity) {
        if (bufferReplacementMode == 1) {
            return ByteBuffer.allocate(capacity);
        } else if (bufferReplacementMode == 2) {
            return ByteBuffer.allocateDirect(capacity);
        } else {
            // Any mode other than 1 or 2 refuses to grow and reports both the current capacity (0
            // when data is null) and the requested one.
            int currentCapacity = data == null ? 0 : data.capacity();
            throw new DecoderInputBuffer$InsufficientCapacityException(currentCapacity, capacity);
        }
    }

    /**
     * Ensures there is enough space to write {@code length} bytes to {@link #data}.
     *
     * <p>If {@link #data} is null then a new {@link ByteBuffer} is allocated and stored in {@link
     * #data}. If there is insufficient space to write {@code length} bytes in {@link #data} then a
     * larger buffer is allocated as permitted by {@link #bufferReplacementMode}, the data up to the
     * current position is copied into it and it replaces {@link #data}.
     *
     * @param length The length of the write that will follow, in bytes.
     */
    public final void ensureSpaceForWrite(int length) {
        // Padding is added before both the first allocation and the capacity check.
        length += paddingSize;
        ByteBuffer currentData = data;
        if (currentData == null) {
            this.data = allocateBuffer(length);
            return;
        }
        // Check whether the current buffer is sufficient.
        int capacity = currentData.capacity();
        int position = currentData.position();
        // Bytes already written count toward the need. With capacity 100, position 80 and length
        // 30, 110 is required, so a new buffer is made.
        int requiredCapacity = length + position;
        if (capacity >= requiredCapacity) {
            this.data = currentData;
            return;
        }
        // Allocate a new buffer with enough capacity for data.
        ByteBuffer newData = allocateBuffer(requiredCapacity);
        // Copies the byte order so that multi-byte values keep the same endianness.
        newData.order(currentData.order());
        // Copy data up to the current position from the old buffer to the new one.
        if (position > 0) {
            // The flip limits the copy to the bytes already written. The new buffer is left
            // positioned after them, ready for the next write.
            currentData.flip();
            newData.put(currentData);
        }
        // Set the new buffer.
        data = newData;
    }

    /**
     * Flips {@link #data} and, if set, {@link #supplementalData}.
     */
    public final void flipBuffers() {
        // Call once after writing to switch to reading. A second flip sets the limit to 0.
        if (data != null) {
            data.flip();
        }
        if (supplementalData != null) {
            supplementalData.flip();
        }
    }


}
