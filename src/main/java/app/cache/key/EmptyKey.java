/*
 * Glide cache key that writes nothing into the disk-cache digest, so it adds no distinguishing
 * bytes.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptyKey implements Key {
    public static final EmptyKey EMPTY = new EmptyKey();

    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    public final String toString() {
        return "EmptySignature";
    }
}
