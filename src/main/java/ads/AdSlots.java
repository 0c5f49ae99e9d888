package ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/**
 * App-wide ad slots (the ads preloaded on one screen and shown on another) and small helpers. The
 * app's own code (the shrinker had merged it into com.bumptech.glide.d_2).
 */
public final class AdSlots {
    /** Preloaded native ad (splash/language/choice screens). */
    public static NativeAd preloadedNativeAd;
    /** A native ad load for {@link #preloadedNativeAd} is running. */
    public static boolean preloadedNativeAdLoading;
    /** Per-screen native ads. */
    public static NativeAd audioNativeAd;
    public static NativeAd videoNativeAd;
    public static NativeAd albumNativeAd;
    public static NativeAd mainNativeAd;
    /** Cached interstitial, shown by the next screen that needs one. */
    public static InterstitialAd interstitialAd;
    /** An interstitial load is running. */
    public static boolean interstitialAdLoading;
    /** Cached rewarded interstitial (equalizer). */
    public static RewardedInterstitialAd rewardedInterstitialAd;
    /** A rewarded interstitial load is running. */
    public static boolean rewardedInterstitialAdLoading;
    /** Another ad slot and its loading flag; only cleared when premium starts. */
    public static Object otherAd;
    public static boolean otherAdLoading;
    /** Cleared while the equalizer screen is open, set again when it is left. */
    public static boolean equalizerClosed = true;

    private AdSlots() {
    }

    /** Short or long toast of a string resource. */
    public static void toast(Context context, int resId, int length) {
        Toast.makeText(context, resId, length).show();
    }

    /** Short or long toast of a text. */
    public static void toastText(Context context, int length, String text) {
        Toast.makeText(context, text, length).show();
    }

    /** Colour of a theme attribute, 0 when the theme does not set it. */
    public static int themeColor(Context context, int attr) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }
}
