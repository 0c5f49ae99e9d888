/*
 * Reacts to interstitial ad events for MainActivity. Playback is paused when the ad appears, and
 * after dismissal a coroutine is queued on the activity's lifecycle scope. Failures and
 * impressions are ignored.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.activities;

import androidx.lifecycle.LifecycleOwnerKt;

import ads.InterstitialShowCallback;

import music.remote.MusicPlayerRemote;

public final class InterstitialAdListener implements InterstitialShowCallback {
   public final MainActivity activity;

   public InterstitialAdListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      MainActivity activity = this.activity;
      // launchWhenResumed holds the coroutine until the activity is resumed, so it does not run
      // while the activity is still in the background.
      LifecycleOwnerKt.getLifecycleScope(activity)
              .launchWhenResumed(new MainActivity$showInterstitial$1$onAdDismissedFullScreenContent$1(activity, null));
   }

   @Override
   public final void onAdFailedToShowFullScreenContent() {
   }

   @Override
   public final void onAdImpression() {
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      if (MusicPlayerRemote.isPlaying()) {
         MusicPlayerRemote.pausePlayback();
      }

   }
}
