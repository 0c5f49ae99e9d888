/*
 * Glide cache key that pairs another key with an int version, so bumping the version changes the
 * digest and equality without touching the wrapped key.
 */
package app.cache.key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import java.util.Objects;
import com.bumptech.glide.load.Key;

public final class VersionedKey implements Key {
    public final int version;
    public final Key wrappedKey;

    public VersionedKey(int i, Key key) {
        this.version = i;
        this.wrappedKey = key;
    }

    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrappedKey.updateDiskCacheKey(messageDigest);
        // The version goes after the wrapped key's bytes as 4 big-endian bytes; for example,
        // version 2 adds 00 00 00 02.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.version).array());
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof VersionedKey)) {
            return false;
        }
        VersionedKey versionedKey = (VersionedKey) obj;
        if (this.version == versionedKey.version && this.wrappedKey.equals(versionedKey.wrappedKey)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Objects.hash(this.version, this.wrappedKey);
    }
}
