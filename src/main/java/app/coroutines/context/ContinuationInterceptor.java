package app.coroutines.context;

public interface ContinuationInterceptor extends Element {
   /**
    * KEY is filled by initKey, which always returns 0.
    */
   int KEY = initKey();

   Continuation2 interceptContinuation(Continuation2 continuation);

   void releaseInterceptedContinuation(Continuation2 continuation);

   static int initKey(){
        return 0;
   }
}
