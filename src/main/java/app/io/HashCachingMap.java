/*
 * ArrayMap that remembers its hashCode until the map changes. put, putAll, setValueAt, removeAt
 * and clear each reset the cache before calling the parent.
 */
package app.io;

public final class HashCachingMap extends androidx.collection.ArrayMap {
    /**
     * 0 means "not computed"; a map whose real hash is 0 is therefore recomputed on every call.
     */
    public int cachedHash;

    @Override
    public final void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        // Computed lazily on the first hashCode call after a change, then reused until the next
        // mutation.
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public final void putAll(androidx.collection.SimpleArrayMap map) {
        this.cachedHash = 0;
        super.putAll(map);
    }

    @Override
    public final Object removeAt(int index) {
        this.cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public final Object setValueAt(int index, Object value) {
        this.cachedHash = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public final Object put(Object key, Object value) {
        this.cachedHash = 0;
        return super.put(key, value);
    }

    protected HashCachingMap() {
        super(null);
    }
}
