/*
 * Native-ad counterpart of the interstitial listener. Once a native ad loads or fails, it sets
 * nativeDone, or nativeSkipped for variant 1, on the entrance fragment and logs an analytics
 * event. Impressions are logged too. Variants 0 and 1 use "choice" event names, and variant 2 and
 * any other value use "language" ones. The interaction, click, close and open callbacks do
 * nothing. The fragment must be of the class its variant names, or the cast fails.
 */
package app.entrance;

import static app.dialogs.NullChecks.checkNotNullParameter;

import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.BaseEntranceFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntrancePromoFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceStartFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceStartPromoFragment;

import ads.AdsCallback;
import analytics.AnalyticsLogger;

public final class EntranceNativeAdListener implements AdsCallback {
    /**
     * Cast per variant in onAdFailed and onAdLoaded; onAdImpression never touches it.
     */
    public final BaseEntranceFragment fragment;
    // Selects which concrete entrance fragment the fragment field holds.
    public final int variant;

    public EntranceNativeAdListener(BaseEntranceFragment baseEntranceFragment, int variant) {
        this.variant = variant;
        this.fragment = baseEntranceFragment;
    }

    @Override
    public final void onAdFailed(String adError) {
        int variant = this.variant;
        BaseEntranceFragment fragment = this.fragment;
        // adError is only null-checked, not inspected, so every failure reason has the same
        // effect.
        switch (variant) {
            case 0:
                checkNotNullParameter(adError, "adError");
                ((EntranceFragment) fragment).nativeDone = true;
                AnalyticsLogger.logEvent("exp_native_choice_failed");
                return;
            // EntrancePromoFragment records this step in nativeSkipped, while the other three
            // classes use nativeDone.
            case 1:
                checkNotNullParameter(adError, "adError");
                ((EntrancePromoFragment) fragment).nativeSkipped = true;
                AnalyticsLogger.logEvent("exp_native_choice_failed");
                return;
            case 2:
                checkNotNullParameter(adError, "adError");
                ((EntranceStartFragment) fragment).nativeDone = true;
                AnalyticsLogger.logEvent("exp_native_language_failed");
                return;
            default:
                checkNotNullParameter(adError, "adError");
                ((EntranceStartPromoFragment) fragment).nativeDone = true;
                AnalyticsLogger.logEvent("exp_native_language_failed");
                return;
        }
    }

    /**
     * Left empty, so interactions, clicks and closes neither change fragment state nor log
     * anything.
     */
    @Override
    public final void onAdInteraction() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    /**
     * Only logs. It leaves the flags alone, so the fragment's progress depends solely on
     * onAdLoaded or onAdFailed.
     */
    @Override
    public final void onAdImpression() {
        // Cases 0 and 1 share one event name, and 2 and default share the other; for example,
        // variant 5 logs exp_native_language_impression.
        switch (this.variant) {
            case 0:
                AnalyticsLogger.logEvent("exp_native_choice_impression");
                return;
            case 1:
                AnalyticsLogger.logEvent("exp_native_choice_impression");
                return;
            case 2:
                AnalyticsLogger.logEvent("exp_native_language_impression");
                return;
            default:
                AnalyticsLogger.logEvent("exp_native_language_impression");
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        int variant = this.variant;
        BaseEntranceFragment fragment = this.fragment;
        // Sets the same flag as the failure path for each variant, so the fragment moves on
        // whether or not the ad arrived.
        switch (variant) {
            case 0:
                ((EntranceFragment) fragment).nativeDone = true;
                AnalyticsLogger.logEvent("exp_native_choice_loaded");
                return;
            case 1:
                ((EntrancePromoFragment) fragment).nativeSkipped = true;
                AnalyticsLogger.logEvent("exp_native_choice_loaded");
                return;
            case 2:
                ((EntranceStartFragment) fragment).nativeDone = true;
                AnalyticsLogger.logEvent("exp_native_language_loaded");
                return;
            default:
                ((EntranceStartPromoFragment) fragment).nativeDone = true;
                AnalyticsLogger.logEvent("exp_native_language_loaded");
                return;
        }
    }

    /**
     * Empty, like the other notification-only callbacks.
     */
    @Override
    public final void onAdOpened() {
    }
}
