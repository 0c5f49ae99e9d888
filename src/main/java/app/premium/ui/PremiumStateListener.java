/*
 * Reacts to a billing result on one of three premium screens, picked by mode (0 dark, 1 light,
 * anything else promotional). Every branch runs the same steps. While the fragment is added, it
 * disables the purchase button once bought and writes the flag both to AppPrefs and to the
 * settings from the injected dependencies. On a purchase, it also refreshes the screen, empties
 * the ad slots held in static AdSlots fields, shows a confirmation and recreates the host
 * activity. A fragment that is not added changes nothing, not even the stored flag.
 */
package app.premium.ui;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;

import app.common.AppPrefs;

import app.billing.BillingListener;

import ads.AdSlots;
import com.google.android.gms.ads.nativead.NativeAd;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.premium.PremiumDarkFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.premium.PremiumLightFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.premium.PremiumPromotionalFragment;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.base.BaseFragment;

import app.databinding.PremiumDarkBinding;
import app.databinding.ActivityBinding;
import app.databinding.FragmentPremiumPromotionalBinding;

import videos.di.VideosDependencies;

import app.dialogs.NullChecks;

public final class PremiumStateListener implements BillingListener {

    /**
     * Supplies the settings object whose premium flag is kept in step with AppPrefs.
     */
    public final VideosDependencies callback;
    public final BaseFragment fragment;
    /**
     * 0 casts fragment to PremiumDarkFragment, 1 to PremiumLightFragment and any other value to
     * PremiumPromotionalFragment; a mismatch throws ClassCastException on the first callback.
     */
    public final int mode;

    public PremiumStateListener(BaseFragment fragment, VideosDependencies callback, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onPremiumStateChanged(String message, boolean purchased) {
        VideosDependencies callback = this.callback;
        BaseFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                // A null message throws here, before any button, preference or ad state is
                // touched.
                NullChecks.checkNotNullParameter(message, "message");
                PremiumDarkFragment premiumDarkFragment = (PremiumDarkFragment) fragment;
                // getString and getActivity need the fragment attached, so the whole branch is
                // skipped otherwise, and a late result leaves both stored flags as they were.
                if (premiumDarkFragment.isAdded()) {
                    ViewDataBinding viewBinding = premiumDarkFragment.getBinding();
                    NullChecks.checkNotNull(viewBinding);
                    ((PremiumDarkBinding) viewBinding).btnPurchase.setEnabled(!purchased);
                    // Written for both outcomes, so a false result also clears a premium flag
                    // stored earlier.
                    AppPrefs.setPremium(purchased);
                    callback.getSettings().setPremiumEnabled(purchased);

                    // Only a completed purchase goes past here; a false result leaves ads and the
                    // activity untouched.
                    if (purchased) {
                        final int defaultIndex = PremiumDarkFragment.DEFAULT_INDEX;
                        premiumDarkFragment.updatePurchaseUi();

                        // Premium is active: drop every cached native ad.
                        NativeAd nativeAd = AdSlots.preloadedNativeAd;
                        if (nativeAd != null) {
                            // NativeAd.destroy releases the ad's resources before the static
                            // reference is dropped.
                            nativeAd.destroy();
                        }
                        AdSlots.preloadedNativeAd = null;
                        // The loading flag is cleared together with its slot.
                        AdSlots.preloadedNativeAdLoading = false;
                        nativeAd = AdSlots.audioNativeAd;
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        AdSlots.audioNativeAd = null;
                        nativeAd = AdSlots.albumNativeAd;
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        AdSlots.albumNativeAd = null;
                        nativeAd = AdSlots.mainNativeAd;
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        AdSlots.mainNativeAd = null;
                        // The interstitial, rewarded interstitial and other slots are only set to
                        // null with their loading flags false; none of them is destroyed here.
                        AdSlots.interstitialAd = null;
                        AdSlots.interstitialAdLoading = false;
                        AdSlots.rewardedInterstitialAd = null;
                        AdSlots.rewardedInterstitialAdLoading = false;
                        AdSlots.otherAd = null;
                        AdSlots.otherAdLoading = false;
                        AdSlots.equalizerClosed = true;
                        // The shown text comes from R.string.pr_text, not from the message
                        // argument.
                        premiumDarkFragment.showMessage(premiumDarkFragment.getString(R.string.pr_text));
                        Activity host = premiumDarkFragment.getActivity();
                        if (host != null) {
                            // Runs last, after both flags are stored, so the rebuilt activity and
                            // its fragments are created with premium set; a null host skips it.
                            host.recreate();
                        }
                    }
                }
                return;
            }
            case 1: {
                NullChecks.checkNotNullParameter(message, "message");
                // Same steps as mode 0 on the light screen, whose binding is ActivityBinding and
                // whose refresh call is updateAccessState.
                PremiumLightFragment premiumLightFragment = (PremiumLightFragment) fragment;
                if (premiumLightFragment.isAdded()) {
                    ViewDataBinding viewBinding = premiumLightFragment.getBinding();
                    NullChecks.checkNotNull(viewBinding);
                    ((ActivityBinding) viewBinding).btnPurchase.setEnabled(!purchased);
                    // Same order as mode 0: preferences first, then the settings object.
                    AppPrefs.setPremium(purchased);
                    callback.getSettings().setPremiumEnabled(purchased);
                    if (purchased) {
                        final int initialPosition = PremiumLightFragment.initialPosition;
                        premiumLightFragment.updateAccessState();

                        // Premium is active: drop every cached native ad.
                        NativeAd nativeAd = AdSlots.preloadedNativeAd;
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        AdSlots.preloadedNativeAd = null;
                        AdSlots.preloadedNativeAdLoading = false;
                        nativeAd = AdSlots.audioNativeAd;
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        AdSlots.audioNativeAd = null;
                        nativeAd = AdSlots.albumNativeAd;
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        AdSlots.albumNativeAd = null;
                        nativeAd = AdSlots.mainNativeAd;
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        AdSlots.mainNativeAd = null;
                        // As in mode 0, these slots are nulled without a destroy call.
                        AdSlots.interstitialAd = null;
                        AdSlots.interstitialAdLoading = false;
                        AdSlots.rewardedInterstitialAd = null;
                        AdSlots.rewardedInterstitialAdLoading = false;
                        AdSlots.otherAd = null;
                        AdSlots.otherAdLoading = false;
                        AdSlots.equalizerClosed = true;

                        String name = premiumLightFragment.getString(R.string.pr_text);
                        premiumLightFragment.showMessage(name);
                        Activity host = premiumLightFragment.getActivity();
                        if (host != null) {
                            // Same final step as mode 0: the activity is rebuilt only after the
                            // flag and the message.
                            host.recreate();
                        }
                    }
                }
                return;
            }
            default: {
                NullChecks.checkNotNullParameter(message, "message");
                // Every mode other than 0 and 1 arrives here, so the fragment must be a
                // PremiumPromotionalFragment.
                PremiumPromotionalFragment premiumPromotionalFragment = (PremiumPromotionalFragment) fragment;
                if (premiumPromotionalFragment.isAdded()) {
                    ViewDataBinding viewBinding = premiumPromotionalFragment.getBinding();
                    NullChecks.checkNotNull(viewBinding);
                    ((FragmentPremiumPromotionalBinding) viewBinding).btnPurchase.setEnabled(!purchased);
                    // Stored for both outcomes, as in the other modes.
                    AppPrefs.setPremium(purchased);
                    callback.getSettings().setPremiumEnabled(purchased);

                    if (purchased) {
                        final int defaultIndex = PremiumPromotionalFragment.DEFAULT_INDEX;
                        // Refreshes the promotional screen before any ad slot is emptied.
                        premiumPromotionalFragment.updatePurchaseUi();

                        // Premium is active: drop every cached native ad.
                        NativeAd nativeAd = AdSlots.preloadedNativeAd;
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        AdSlots.preloadedNativeAd = null;
                        AdSlots.preloadedNativeAdLoading = false;
                        nativeAd = AdSlots.audioNativeAd;
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        AdSlots.audioNativeAd = null;
                        nativeAd = AdSlots.albumNativeAd;
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        AdSlots.albumNativeAd = null;
                        nativeAd = AdSlots.mainNativeAd;
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        AdSlots.mainNativeAd = null;
                        // Interstitial, rewarded and other slots are nulled without destroy, as in
                        // the other modes.
                        AdSlots.interstitialAd = null;
                        AdSlots.interstitialAdLoading = false;
                        AdSlots.rewardedInterstitialAd = null;
                        AdSlots.rewardedInterstitialAdLoading = false;
                        AdSlots.otherAd = null;
                        AdSlots.otherAdLoading = false;
                        AdSlots.equalizerClosed = true;
                        premiumPromotionalFragment.showMessage(premiumPromotionalFragment.getString(R.string.pr_text));
                        Activity host = premiumPromotionalFragment.getActivity();
                        if (host != null) {
                            // The host is rebuilt last, after the ads are dropped and the
                            // confirmation is shown.
                            host.recreate();
                        }
                    }
                }
                return;
            }
        }
    }
}
