package remoteconfig;

import android.util.Log;

import app.dialogs.NullChecks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The app's remote-config values. update(config) reads them from Firebase Remote Config (the fetched values,
 * or the defaults of R.xml.remote_config_default when the fetch failed); apply() copies them into the
 * app-wide values in NullChecks. Until update has run, the values are NullChecks' own.
 */
public final class RemoteConfigStore {
    public static final String SPLASH_INTERSTITIAL_MODE = "splash_interstitial_mode";
    public static final String SPLASH_NATIVE_MODE = "splash_native_mode";
    public static final String INTERSTITIAL_MODE = "interstitial_mode";
    public static final String NATIVE_MODE = "native_mode";
    public static final String NATIVE_AD_MODE = "native_ad_mode";
    public static final String ALL_NATIVE_ADS = "all_native_ads";
    public static final String AD_CODE = "ad_code";
    public static final String INTERSTITIAL_COUNTER = "interstitial_counter";
    public static final String AD_INTERVAL = "ad_interval";
    public static final String NAVIGATION_BLOCKED = "navigation_blocked";
    public static final String STATUS_BAR_TINTING = "status_bar_tinting";
    public static final String IS_PROMOTIONAL_PREMIUM = "is_promotional_premium";

    public static int splashInterstitialMode = NullChecks.splashInterstitialMode;
    public static int splashNativeMode = NullChecks.splashNativeMode;
    public static int interstitialMode = NullChecks.interstitialMode;
    public static int nativeMode = NullChecks.nativeMode;
    public static int nativeAdMode = NullChecks.nativeAdMode;
    public static int allNativeAds = NullChecks.ALL_NATIVE_ADS;
    public static int adCode = NullChecks.adCode;
    public static int interstitialCounter = NullChecks.interstitialCounter;
    public static int adInterval = NullChecks.adInterval;
    public static boolean navigationBlocked = NullChecks.navigationBlocked;
    public static boolean statusBarTinting = NullChecks.statusBarTinting;
    public static boolean isPromotionalPremium = NullChecks.isPromotionalPremium;

    private RemoteConfigStore() {}

    /** Reads every key from the config's active values (fetched, or the defaults when the fetch failed). */
    public static void update(FirebaseRemoteConfig config) {
        splashInterstitialMode = (int) config.getLong(SPLASH_INTERSTITIAL_MODE);
        splashNativeMode = (int) config.getLong(SPLASH_NATIVE_MODE);
        interstitialMode = (int) config.getLong(INTERSTITIAL_MODE);
        nativeMode = (int) config.getLong(NATIVE_MODE);
        nativeAdMode = (int) config.getLong(NATIVE_AD_MODE);
        allNativeAds = (int) config.getLong(ALL_NATIVE_ADS);
        adCode = (int) config.getLong(AD_CODE);
        interstitialCounter = (int) config.getLong(INTERSTITIAL_COUNTER);
        // An interval below 1 would make every click count as the ad click.
        adInterval = Math.max(1, (int) config.getLong(AD_INTERVAL));
        navigationBlocked = config.getBoolean(NAVIGATION_BLOCKED);
        statusBarTinting = config.getBoolean(STATUS_BAR_TINTING);
        isPromotionalPremium = config.getBoolean(IS_PROMOTIONAL_PREMIUM);
        Log.d("RemoteConfigStore", "update: interstitial " + interstitialMode + ", native " + nativeMode + ", interval " + adInterval);
    }

    /** Copies the values into NullChecks, where the screens read them. */
    public static void apply() {
        NullChecks.splashInterstitialMode = splashInterstitialMode;
        NullChecks.splashNativeMode = splashNativeMode;
        NullChecks.interstitialMode = interstitialMode;
        NullChecks.nativeMode = nativeMode;
        NullChecks.nativeAdMode = nativeAdMode;
        NullChecks.ALL_NATIVE_ADS = allNativeAds;
        NullChecks.adCode = adCode;
        NullChecks.interstitialCounter = interstitialCounter;
        NullChecks.adInterval = adInterval;
        NullChecks.navigationBlocked = navigationBlocked;
        NullChecks.statusBarTinting = statusBarTinting;
        NullChecks.isPromotionalPremium = isPromotionalPremium;
    }
}
