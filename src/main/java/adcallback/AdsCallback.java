package adcallback;

/** The ad-load callback as the native ad loaders name it (same events as app.callbacks.AdsCallback). */
public interface AdsCallback extends app.callbacks.AdsCallback {
}
