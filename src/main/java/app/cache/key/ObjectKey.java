package app.cache.key;

import java.security.MessageDigest;

import v4.e_2;

public final class ObjectKey implements e_2 {
    public final Object object;

    public ObjectKey(Object obj) {
        com.bumptech.glide.c_2.h(obj);
        this.object = obj;
    }

    /**
     * The digest uses toString() while equals uses equals(). Unequal objects with the same
     * toString() therefore produce the same digest bytes.
     */
    public final void b(MessageDigest messageDigest) {
        messageDigest.update(this.object.toString().getBytes(e_2.a));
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
