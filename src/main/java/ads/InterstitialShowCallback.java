package ads;

/** The interstitial show callback as the entrance and main screens name it. */
public interface InterstitialShowCallback extends app.callbacks.InterstitialShowCallback {
}
