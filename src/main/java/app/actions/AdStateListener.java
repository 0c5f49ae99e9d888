/*
 * Mirrors an ad's lifecycle onto flags of the owning BaseActivity. Loading success or failure sets
 * adLoaded, and opening sets adOpened. Closing clears adOpened and, when an action was held back,
 * releases it through adClosedState. Click, dismiss and impression events change nothing.
 */
package app.actions;

import ads.AdsCallback;

import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.base.BaseActivity;

public final class AdStateListener implements AdsCallback {
    public final BaseActivity activity;

    public AdStateListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
        BaseActivity baseActivity = this.activity;
        baseActivity.adOpened = false;
        // The pending flag is cleared before adClosedState is set, so one close releases a
        // deferred action only once.
        if (baseActivity.pendingAction) {
            baseActivity.pendingAction = false;
            baseActivity.adClosedState.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdFailedToLoad(String str) {
        this.activity.adLoaded = false;
    }

    @Override
    public final void onAdLoaded() {
        this.activity.adLoaded = true;
    }

    @Override
    public final void onAdOpened() {
        this.activity.adOpened = true;
    }
}
