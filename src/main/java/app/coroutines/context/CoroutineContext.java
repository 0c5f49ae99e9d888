package app.coroutines.context;

import ga.SuspendBlock;

/**
 * Elements are looked up and removed by Key through get and minusKey.
 */
public interface CoroutineContext {
   CoroutineContext plus(CoroutineContext context);

   Object fold(Object initial, SuspendBlock operation);

   Element get(Key key);

   CoroutineContext minusKey(Key key);
}
