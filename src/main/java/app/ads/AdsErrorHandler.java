/*
 * Turns an uncaught coroutine exception into an ad failure: the exception message is logged and
 * passed to the AdsCallback. It registers under CoroutineExceptionHandler.Key, so a coroutine
 * context that holds it sends unhandled failures here.
 */
package app.ads;

import android.util.Log;

import app.callbacks.AdsCallback;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** Coroutine exception handler that reports failures to the ad callback. */
public final class AdsErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final int type;
    public final AdsCallback callback;

    public AdsErrorHandler(AdsCallback adsCallback, int type) {
        super(CoroutineExceptionHandler.Key);
        this.type = type;
        this.callback = adsCallback;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
        // Types 0 to 2 log under the AdsInformation tag and any other type under adStatus; both
        // report the same text to the callback.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                // String.valueOf turns a null message into the text "null", so the callback always
                // receives a non-null string.
                Log.e("AdsInformation", String.valueOf(exception.getMessage()));
                callback.onAdFailed(String.valueOf(exception.getMessage()));
                break;
            default:
                Log.e("adStatus", String.valueOf(exception.getMessage()));
                callback.onAdFailed(String.valueOf(exception.getMessage()));
                break;
        }
    }
}
