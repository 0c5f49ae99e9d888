/*
 * Turns the outcome of an entrance-screen interstitial ad load into a flag on the owning fragment
 * and an analytics event. The variant picks the concrete fragment class to cast to and the event
 * name. Variants 0 and 1 log "second" splash events, and variant 2 and any other value log "first"
 * ones. A load and a failure set the same flag, so the fragment sees the interstitial step as
 * finished either way; only the logged event differs. The fragment must really be the class its
 * variant names, or the cast throws ClassCastException.
 */
package app.entrance;

import static app.dialogs.NullChecks.checkNotNullParameter;

import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.BaseEntranceFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntrancePromoFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceStartFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceStartPromoFragment;

import ads.InterstitialLoadCallback;
import analytics.AnalyticsLogger;

public final class EntranceInterstitialListener implements InterstitialLoadCallback {
    /**
     * Stored as the base type and cast to the concrete entrance fragment class inside each
     * callback, according to variant.
     */
    public final BaseEntranceFragment fragment;
    // Selects which concrete entrance fragment the fragment field holds.
    public final int variant;

    public EntranceInterstitialListener(BaseEntranceFragment baseEntranceFragment, int variant) {
        this.variant = variant;
        this.fragment = baseEntranceFragment;
    }

    @Override
    public final void onAdFailed(String adError) {
        int variant = this.variant;
        BaseEntranceFragment fragment = this.fragment;
        // Each branch checks adError for null before touching the fragment; beyond that check the
        // error text is not used.
        switch (variant) {
            case 0:
                checkNotNullParameter(adError, "adError");
                ((EntranceFragment) fragment).interstitialDone = true;
                AnalyticsLogger.logEvent("exp_inter_splash_second_failed");
                return;
            // For EntrancePromoFragment the flag is interstitialSkipped rather than
            // interstitialDone, so that class tracks this step under a different field.
            case 1:
                checkNotNullParameter(adError, "adError");
                ((EntrancePromoFragment) fragment).interstitialSkipped = true;
                AnalyticsLogger.logEvent("exp_inter_splash_second_failed");
                return;
            case 2:
                checkNotNullParameter(adError, "adError");
                ((EntranceStartFragment) fragment).interstitialDone = true;
                AnalyticsLogger.logEvent("exp_inter_splash_first_failed");
                return;
            // Any variant other than 0, 1 or 2 lands here; for example, 3 and -1 both treat the
            // fragment as EntranceStartPromoFragment.
            default:
                checkNotNullParameter(adError, "adError");
                ((EntranceStartPromoFragment) fragment).interstitialDone = true;
                AnalyticsLogger.logEvent("exp_inter_splash_first_failed");
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        int variant = this.variant;
        BaseEntranceFragment fragment = this.fragment;
        // Sets the same flag as the matching onAdFailed branch, so fragment state after a load
        // equals the state after a failure; only the event name changes.
        switch (variant) {
            case 0:
                ((EntranceFragment) fragment).interstitialDone = true;
                AnalyticsLogger.logEvent("exp_inter_splash_second_loaded");
                return;
            case 1:
                ((EntrancePromoFragment) fragment).interstitialSkipped = true;
                AnalyticsLogger.logEvent("exp_inter_splash_second_loaded");
                return;
            case 2:
                ((EntranceStartFragment) fragment).interstitialDone = true;
                AnalyticsLogger.logEvent("exp_inter_splash_first_loaded");
                return;
            default:
                ((EntranceStartPromoFragment) fragment).interstitialDone = true;
                AnalyticsLogger.logEvent("exp_inter_splash_first_loaded");
                return;
        }
    }
}
