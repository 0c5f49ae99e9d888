package callback;

/** The ad-load callback as the video list loaders name it (same events as app.callbacks.AdsCallback). */
public interface AdLoadCallback extends adcallback.AdsCallback {
}
