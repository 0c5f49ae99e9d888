/*
 * Context element that can intercept a continuation and later release the intercepted one; KEY is
 * fixed by initKey.
 */
package app.coroutines.context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext.Element;

public interface ContinuationInterceptor extends Element {
   int KEY = initKey();

   Continuation interceptContinuation(Continuation continuation);

   void releaseInterceptedContinuation(Continuation continuation);

   static int initKey(){
        return 0;
   }
}
