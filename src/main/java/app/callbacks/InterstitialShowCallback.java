package app.callbacks;

/**
 * Full-screen events of a shown interstitial (InterstitialAdManager.showInterstitial). Listeners that use the
 * older ad-listener names hear a dismissal as onAdClosed.
 */
public interface InterstitialShowCallback {
    default void onAdShowedFullScreenContent() {}

    default void onAdDismissedFullScreenContent() { onAdClosed(); }

    default void onAdFailedToShowFullScreenContent() {}

    default void onAdImpression() {}

    default void onAdClicked() {}

    default void onAdClosed() {}

    default void onAdLoaded() {}
}
