package app.callbacks;

/**
 * Events of an ad load (native ads mostly). The project's listeners implement the events they need under
 * the names they use: a failure arrives as onError, onAdFailed or onAdFailedToLoad (onError passes on to
 * onAdFailed, which passes on to onAdFailedToLoad, so each listener hears it under its own name).
 */
public interface AdsCallback {
    default void onAdLoaded() {}

    default void onAdFailed(String error) { onAdFailedToLoad(error); }

    default void onAdFailedToLoad(String error) {}

    default void onError(String error) { onAdFailed(error); }

    default void onAdImpression() {}

    default void onAdClicked() {}

    default void onAdClosed() {}

    default void onAdDismissed() {}

    default void onAdOpened() {}

    default void onAdInteraction() {}
}
