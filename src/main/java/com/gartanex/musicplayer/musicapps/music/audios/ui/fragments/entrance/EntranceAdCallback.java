/*
 * Receives full-screen ad events for the four entrance screens and picks the next step from an
 * integer screen type given at construction. When the ad shows, or fails to show, the matching
 * fragment's next screen is scheduled on that fragment's lifecycle scope. Impressions are logged
 * under a first or second splash event name.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance;

import androidx.lifecycle.LifecycleOwnerKt;

import analytics.AnalyticsLogger;

import ads.InterstitialShowCallback;

public final class EntranceAdCallback implements InterstitialShowCallback {

    /**
     * Must be of the class that fragmentType selects below; a mismatch fails with a
     * ClassCastException when an ad callback arrives.
     */
    public final BaseEntranceFragment fragment;
    public final int fragmentType;

    public EntranceAdCallback(BaseEntranceFragment fragment, int fragmentType) {
        this.fragmentType = fragmentType;
        this.fragment = fragment;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Type 0 starts the choice task, type 1 opens the choice screen, and type 2 or any other
        // value opens the language screen. launchWhenResumed holds each step until the fragment is
        // resumed, so it does not run while the fragment is paused.
        switch (fragmentType) {
            case 0:
                EntranceFragment entranceFragment = (EntranceFragment) fragment;
                LifecycleOwnerKt.getLifecycleScope(entranceFragment).launchWhenResumed((scope, continuation) -> { new EntranceChoiceTask(entranceFragment).execute(); return kotlin.Unit.INSTANCE; });
                break;
            case 1:
                EntrancePromoFragment entrancePromoFragment = (EntrancePromoFragment) fragment;
                LifecycleOwnerKt.getLifecycleScope(entrancePromoFragment).launchWhenResumed((scope, continuation) -> { ChoiceScreenRoutingKt.showChoiceScreen(entrancePromoFragment); return kotlin.Unit.INSTANCE; });
                break;
            case 2:
                EntranceStartFragment entranceStartFragment = (EntranceStartFragment) fragment;
                LifecycleOwnerKt.getLifecycleScope(entranceStartFragment).launchWhenResumed((scope, continuation) -> { entranceStartFragment.showLanguageScreen(); return kotlin.Unit.INSTANCE; });
                break;
            default:
                EntranceStartPromoFragment entranceStartPromoFragment = (EntranceStartPromoFragment) fragment;
                LifecycleOwnerKt.getLifecycleScope(entranceStartPromoFragment).launchWhenResumed((scope, continuation) -> { entranceStartPromoFragment.showLanguageScreen(); return kotlin.Unit.INSTANCE; });
                break;
        }

    }

    /** An ad that cannot show moves on as a shown one does, so the entrance does not stay put. */
    @Override
    public void onAdFailedToShowFullScreenContent() {
        onAdShowedFullScreenContent();
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
    }

    @Override
    public void onAdImpression() {
        // Types 0 and 1 count as the second splash ad, while type 2 and any other value count as
        // the first.
        switch (fragmentType) {
            case 0:
                AnalyticsLogger.logEvent("exp_inter_splash_second_impression");
                break;
            case 1:
                AnalyticsLogger.logEvent("exp_inter_splash_second_impression");
                break;
            case 2:
                AnalyticsLogger.logEvent("exp_inter_splash_first_impression");
                break;
            default:
                AnalyticsLogger.logEvent("exp_inter_splash_first_impression");
                break;
        }
    }

}
