package ads;

/** The ad-load callback as the entrance and dashboard listeners name it (same events as app.callbacks.AdsCallback). */
public interface AdsCallback extends adcallback.AdsCallback {
}
