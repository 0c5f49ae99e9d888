/*
 * Contract for a keyed context: combine with another context, fold an operation from an initial
 * value, or look up or remove by key.
 */
package app.coroutines.context;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
   CoroutineContext plus(CoroutineContext context);

   Object fold(Object initial, Function2 operation);

   Element get(Key key);

   CoroutineContext minusKey(Key key);
}
