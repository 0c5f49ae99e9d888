/*
 * Forwards ad-load and preload notifications to the equalizer fragment, logging each one under the
 * fragment's tag.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.equalizer;

import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

public final class EqualizerAdLoadListener {

    public final EqualizerFragment fragment;

    public EqualizerAdLoadListener(EqualizerFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAdLoaded() {
        Log.d(fragment.logTag, "ad loaded");
        // The callback is held until the fragment is resumed, so the fragment's UI is not touched
        // while it is paused or stopped.
        LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenResumed((scope, continuation) -> { fragment.onAdLoadedCallback(); return kotlin.Unit.INSTANCE; });
    }

    public final void onPreloaded() {
        Log.d(fragment.logTag, "pre adloaded");
        LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenResumed((scope, continuation) -> { fragment.onPreloadedCallback(); return kotlin.Unit.INSTANCE; });
    }
}
