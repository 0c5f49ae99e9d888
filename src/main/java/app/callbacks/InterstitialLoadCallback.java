package app.callbacks;

/** Result of an interstitial load (InterstitialAdManager.loadInterstitial). */
public interface InterstitialLoadCallback {
    default void onAdLoaded() {}

    default void onAdFailed(String error) {}
}
