/*
 * Glide cache key wrapping any non-null object. Equality and hash delegate to that object, and the
 * disk-cache digest takes the bytes of its toString in Key.CHARSET.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object obj) {
        // A null object fails here with NullPointerException rather than later in equals or
        // hashCode.
        java.util.Objects.requireNonNull(obj);
        this.object = obj;
    }

    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    public final int hashCode() {
        return this.object.hashCode();
    }

    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
