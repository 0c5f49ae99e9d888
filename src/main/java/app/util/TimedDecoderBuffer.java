package app.util;

/**
 * Each subclass decides what clear resets, including timestamp.
 */
public abstract class TimedDecoderBuffer extends MigrationDelegate {

    /**
     * The buffer's timestamp.
     */
    public long timestamp;

    /**
     * Clears this buffer.
     */
    public abstract void clear();

}
