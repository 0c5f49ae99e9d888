/*
 * Runs a deferred equalizer action chosen by actionType: 0 triggers the fragment's rewarded-ad
 * runnable, and any other value refreshes the equalizer.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.equalizer;

import androidx.lifecycle.LifecycleOwnerKt;

public final class EqualizerActionRunnable implements Runnable {

    public final EqualizerFragment fragment;

    public final int actionType;


    public EqualizerActionRunnable(EqualizerFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public void run() {

        switch (actionType) {
            case 0:
                LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenResumed((scope, continuation) -> { fragment.getRunnableRewardedAd().run(); return kotlin.Unit.INSTANCE; });
                break;
            default:
                // The refresh is scheduled only for a fragment that is still added; both branches
                // wait until the fragment is resumed before running.
                if (fragment.isAdded()) {
                    LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenResumed((scope, continuation) -> { fragment.updateEqualizer(); return kotlin.Unit.INSTANCE; });
                }
                break;
        }

    }
}
