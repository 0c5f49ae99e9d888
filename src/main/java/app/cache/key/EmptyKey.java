package app.cache.key;

import java.security.MessageDigest;

import v4.e_2;

public final class EmptyKey implements e_2 {
    public static final EmptyKey EMPTY = new EmptyKey();

    /**
     * Contributes no bytes to the digest.
     */
    public final void b(MessageDigest messageDigest) {
    }

    public final String toString() {
        return "EmptySignature";
    }
}
