package ads;

/** The interstitial load callback as the entrance listeners name it. */
public interface InterstitialLoadCallback extends app.callbacks.InterstitialLoadCallback {
}
