/*
 * Key that keeps a safe-cast function and a top-level key. When it is built on another ElementKey,
 * it takes that key's topKey, so every key in a chain shares one root.
 */
package app.coroutines.context;

import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function1;

import app.dialogs.NullChecks;

public abstract class ElementKey implements Key {

    /**
     * Must be non-null; the constructor checks it together with baseKey.
     */
    public final Function1 safeCast;
    public final Key topKey;

    public ElementKey(Key baseKey, Function1 safeCast) {
        NullChecks.checkNotNull(baseKey, "baseKey");
        NullChecks.checkNotNull(safeCast, "safeCast");
        this.safeCast = safeCast;
        // a key built on another ElementKey shares that key's top-level key
        this.topKey = (baseKey instanceof ElementKey ? ((ElementKey)baseKey).topKey : baseKey);
    }
}
