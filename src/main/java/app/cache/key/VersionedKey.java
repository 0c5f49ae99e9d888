package app.cache.key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import app.io.m_2;
import v4.e_2;

public final class VersionedKey implements e_2 {
    public final int version;
    public final e_2 wrappedKey;

    public VersionedKey(int i, e_2 key) {
        this.version = i;
        this.wrappedKey = key;
    }

    /**
     * The wrapped key is digested first, then the version as 4 big-endian bytes (version 2 adds 00
     * 00 00 02). Equal wrapped keys with different versions therefore digest differently.
     */
    public final void b(MessageDigest messageDigest) {
        this.wrappedKey.b(messageDigest);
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
        return m_2.f(this.version, this.wrappedKey);
    }
}
