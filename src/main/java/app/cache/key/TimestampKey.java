/*
 * Glide cache key identified by a timestamp and a tag, so a changed timestamp yields a different
 * memory and disk cache key.
 */
package app.cache.key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class TimestampKey implements Key {
    public final String tag;
    public final long timestamp;

    public TimestampKey(long j) {
        this.tag = "";
        this.timestamp = j;
    }

    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // 12 bytes: the timestamp followed by a zero int
        messageDigest.update(ByteBuffer.allocate(12).putLong(this.timestamp).putInt(0).array());
        // The tag bytes follow the 12-byte block, so the digest covers both fields that equals
        // compares.
        messageDigest.update(tag.getBytes(Key.CHARSET));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TimestampKey.class == obj.getClass()) {
            TimestampKey timestampKey = (TimestampKey) obj;
            if (this.timestamp != timestampKey.timestamp || !this.tag.equals(timestampKey.tag)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = this.tag.hashCode() * 31;
        long j = this.timestamp;
        // Folds the long into an int by XORing its halves, then combines it with the tag hash
        // using the 31-multiplier pattern. For example, timestamp 0x100000001 folds to 0, because
        // the high half 1 cancels the low bit in the int cast.
        return (hashCode + ((int) (j ^ (j >>> 32)))) * 31 + 0;
    }
}
