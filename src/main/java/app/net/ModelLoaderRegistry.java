/*
 * Registers load chains keyed by a triple of classes, writing to the shared entry map under its
 * own lock. A null loader is replaced by the static emptyLoader, so put never passes null to the
 * map.
 */
package app.net;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.io.ClassTripleKey;

import app.media.MediaHelpers;

import loaders.LoadChain;
import loaders.LoadStep;
import maps.EntryMap;

public final class ModelLoaderRegistry {
    public static final LoadChain emptyLoader;
    public final EntryMap entries;
    public final AtomicReference cache;

    static {
        LoadStep step = new LoadStep(Object.class, Object.class, Object.class, Collections.emptyList(), new MediaHelpers(), null);
        emptyLoader = new LoadChain(Object.class, Object.class, Object.class, Collections.singletonList(step), null);
    }

    public ModelLoaderRegistry() {
        this.entries = new EntryMap();
        this.cache = new AtomicReference();
    }

    public final void put(Class cls, Class cls2, Class cls3, LoadChain loader) {
        // Synchronizing on entries lets concurrent put calls share the map.
        synchronized (this.entries) {
            this.entries.put(new ClassTripleKey(cls, cls2, cls3), loader == null ? emptyLoader : loader);
        }
    }
}
