/*
 * Routes video-screen and premium-screen events to the fragment it was built for, with mode
 * choosing the fragment type. A premium purchase result toggles the buy button and saves the
 * premium flag. Once the user is premium, it also tears down every cached ad slot and recreates
 * the activity. A video tap either shows a ready interstitial or advances a shared ad counter
 * before opening the player. The options menu builds a bottom sheet whose three actions go to
 * per-screen click listeners, ad impressions pause music, and refreshList reopens the player at
 * the position saved by the last tap.
 */
package app.video.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.premium.PremiumDarkFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.premium.PremiumLightFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.premium.PremiumPromotionalFragment;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem;
import com.gartanex.musicplayer.musicapps.music.videos.ui.activities.VideoPlayerActivity;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.base.BaseFragment;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentAllVideos;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentFolderVideos;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentSearchVideos;

import app.ads.InterstitialAdManager;
import app.common.AppPrefs;
import app.databinding.ActivityBinding;
import app.databinding.FragmentPremiumPromotionalBinding;
import app.databinding.PremiumDarkBinding;
import app.databinding.VideoItemBinding;
import app.dialogs.NullChecks;
import billing.BillingListener;
import app.callbacks.InterstitialShowCallback;
import app.video.listeners.VideoClickListener;
import music.remote.MusicPlayerRemote;

public final class VideoFragmentCallback implements VideoClickListener, InterstitialShowCallback, BillingListener {
    /**
     * Each method maps mode to a fragment type in its own way. For premium events, 0 is
     * PremiumDarkFragment, 1 is PremiumLightFragment and anything else is
     * PremiumPromotionalFragment. For video taps and the options menu, 0 is FragmentAllVideos, 1
     * is FragmentFolderVideos and anything else is FragmentSearchVideos. refreshList treats every
     * non-zero value as the folder screen. An instance is only usable with the methods whose
     * mapping matches its fragment; a wrong pairing fails at the cast.
     */
    public final int mode;
    /**
     * Held as the base type and cast to the concrete fragment inside each branch.
     */
    public final BaseFragment fragment;

    public VideoFragmentCallback(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // billing.BillingListener
    public final void onPremiumStateChanged(String message, boolean premium) {
        switch (this.mode) {
            case 0: {
                NullChecks.checkNotNullParameter(message, "message");
                PremiumDarkFragment premiumDarkFragment = (PremiumDarkFragment) this.fragment;
                if (premiumDarkFragment.isAdded()) {
                    ViewDataBinding binding = premiumDarkFragment.getBinding();
                    // The binding is expected to exist while the fragment is added. It is then
                    // cast to this premium screen's layout binding.
                    NullChecks.checkNotNull(binding);
                    PremiumDarkBinding premiumDarkBinding = (PremiumDarkBinding) binding;
                    // The purchase button stays enabled only while the user is not premium, so a
                    // false result re-enables it.
                    premiumDarkBinding.btnPurchase.setEnabled(!premium);
                    // The flag is stored for both outcomes, before the premium-only cleanup below.
                    AppPrefs.setPremium(premium);
                    // Everything below runs only for a premium result; a non-premium result stops
                    // after the flag is saved.
                    if (premium) {
                        int defaultIndex = PremiumDarkFragment.DEFAULT_INDEX;
                        premiumDarkFragment.updatePurchaseUi();
                        // Each cached native ad is destroyed before its static slot is set to
                        // null, so its resources are released rather than just dropped.
                        NativeAd nativeAd = ads.AdSlots.preloadedNativeAd;
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        ads.AdSlots.preloadedNativeAd = null;
                        // A slot and its loading flag are cleared together, so no slot is left
                        // marked as loading with nothing in it.
                        ads.AdSlots.preloadedNativeAdLoading = false;
                        NativeAd nativeAd2 = ads.AdSlots.audioNativeAd;
                        if (nativeAd2 != null) {
                            nativeAd2.destroy();
                        }
                        ads.AdSlots.audioNativeAd = null;
                        NativeAd nativeAd3 = ads.AdSlots.albumNativeAd;
                        if (nativeAd3 != null) {
                            nativeAd3.destroy();
                        }
                        ads.AdSlots.albumNativeAd = null;
                        NativeAd nativeAd4 = ads.AdSlots.mainNativeAd;
                        if (nativeAd4 != null) {
                            nativeAd4.destroy();
                        }
                        ads.AdSlots.mainNativeAd = null;
                        // The interstitial, rewarded and other slots get no destroy call here;
                        // they are set to null along with their loading flags.
                        ads.AdSlots.interstitialAd = null;
                        ads.AdSlots.interstitialAdLoading = false;
                        ads.AdSlots.rewardedInterstitialAd = null;
                        ads.AdSlots.rewardedInterstitialAdLoading = false;
                        ads.AdSlots.otherAd = null;
                        ads.AdSlots.otherAdLoading = false;
                        ads.AdSlots.equalizerClosed = true;
                        premiumDarkFragment.showMessage(premiumDarkFragment.getString(R.string.pr_text));
                        // recreate() rebuilds the host activity and its fragments. When
                        // getActivity() returns null, the message above is the only feedback the
                        // user gets.
                        Activity activity = premiumDarkFragment.getActivity();
                        if (activity != null) {
                            activity.recreate();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                // Same sequence as the dark screen, except that the binding is an ActivityBinding
                // and the UI refresh is updateAccessState.
                NullChecks.checkNotNullParameter(message, "message");
                PremiumLightFragment premiumLightFragment = (PremiumLightFragment) this.fragment;
                if (premiumLightFragment.isAdded()) {
                    ViewDataBinding binding = premiumLightFragment.getBinding();
                    NullChecks.checkNotNull(binding);
                    ActivityBinding activityBinding = (ActivityBinding) binding;
                    activityBinding.btnPurchase.setEnabled(!premium);
                    AppPrefs.setPremium(premium);
                    if (premium) {
                        int defaultIndex = PremiumLightFragment.initialPosition;
                        premiumLightFragment.updateAccessState();
                        NativeAd nativeAd = ads.AdSlots.preloadedNativeAd;
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        ads.AdSlots.preloadedNativeAd = null;
                        ads.AdSlots.preloadedNativeAdLoading = false;
                        NativeAd nativeAd2 = ads.AdSlots.audioNativeAd;
                        if (nativeAd2 != null) {
                            nativeAd2.destroy();
                        }
                        ads.AdSlots.audioNativeAd = null;
                        NativeAd nativeAd3 = ads.AdSlots.albumNativeAd;
                        if (nativeAd3 != null) {
                            nativeAd3.destroy();
                        }
                        ads.AdSlots.albumNativeAd = null;
                        NativeAd nativeAd4 = ads.AdSlots.mainNativeAd;
                        if (nativeAd4 != null) {
                            nativeAd4.destroy();
                        }
                        ads.AdSlots.mainNativeAd = null;
                        ads.AdSlots.interstitialAd = null;
                        ads.AdSlots.interstitialAdLoading = false;
                        ads.AdSlots.rewardedInterstitialAd = null;
                        ads.AdSlots.rewardedInterstitialAdLoading = false;
                        ads.AdSlots.otherAd = null;
                        ads.AdSlots.otherAdLoading = false;
                        ads.AdSlots.equalizerClosed = true;
                        premiumLightFragment.showMessage(premiumLightFragment.getString(R.string.pr_text));
                        Activity activity = premiumLightFragment.getActivity();
                        if (activity != null) {
                            activity.recreate();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // Same sequence again for the promotional screen, using its
                // FragmentPremiumPromotionalBinding and updatePurchaseUi.
                NullChecks.checkNotNullParameter(message, "message");
                PremiumPromotionalFragment premiumPromotionalFragment = (PremiumPromotionalFragment) this.fragment;
                if (premiumPromotionalFragment.isAdded()) {
                    ViewDataBinding binding = premiumPromotionalFragment.getBinding();
                    NullChecks.checkNotNull(binding);
                    FragmentPremiumPromotionalBinding fragmentPremiumPromotionalBinding = (FragmentPremiumPromotionalBinding) binding;
                    fragmentPremiumPromotionalBinding.btnPurchase.setEnabled(!premium);
                    AppPrefs.setPremium(premium);
                    if (premium) {
                        int defaultIndex = PremiumPromotionalFragment.DEFAULT_INDEX;
                        premiumPromotionalFragment.updatePurchaseUi();
                        NativeAd nativeAd = ads.AdSlots.preloadedNativeAd;
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        ads.AdSlots.preloadedNativeAd = null;
                        ads.AdSlots.preloadedNativeAdLoading = false;
                        NativeAd nativeAd2 = ads.AdSlots.audioNativeAd;
                        if (nativeAd2 != null) {
                            nativeAd2.destroy();
                        }
                        ads.AdSlots.audioNativeAd = null;
                        NativeAd nativeAd3 = ads.AdSlots.albumNativeAd;
                        if (nativeAd3 != null) {
                            nativeAd3.destroy();
                        }
                        ads.AdSlots.albumNativeAd = null;
                        NativeAd nativeAd4 = ads.AdSlots.mainNativeAd;
                        if (nativeAd4 != null) {
                            nativeAd4.destroy();
                        }
                        ads.AdSlots.mainNativeAd = null;
                        ads.AdSlots.interstitialAd = null;
                        ads.AdSlots.interstitialAdLoading = false;
                        ads.AdSlots.rewardedInterstitialAd = null;
                        ads.AdSlots.rewardedInterstitialAdLoading = false;
                        ads.AdSlots.otherAd = null;
                        ads.AdSlots.otherAdLoading = false;
                        ads.AdSlots.equalizerClosed = true;
                        premiumPromotionalFragment.showMessage(premiumPromotionalFragment.getString(R.string.pr_text));
                        Activity activity = premiumPromotionalFragment.getActivity();
                        if (activity != null) {
                            activity.recreate();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Builds and shows the per-video options bottom sheet for the screen selected by mode, binding
     * videoItem into the dialog_video_option layout. The details, share and delete views each get
     * their own listener, built from the fragment, the item and the sheet. The details listener
     * uses the three-argument constructor, while share and delete pass 1 and 2.
     */
    public final void showVideoOptions(VideoItem videoItem) {
        switch (this.mode) {
            case 0: {
                NullChecks.checkNotNullParameter(videoItem, "videoItem");
                FragmentAllVideos fragmentAllVideos = (FragmentAllVideos) this.fragment;
                FragmentActivity activity = fragmentAllVideos.getActivity();
                // With no activity, no sheet is created and the call does nothing.
                if (activity != null) {
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.CustomBottomSheetDialog);
                    // Inflated with a null parent and without attaching, because the dialog
                    // supplies the container through setContentView below.
                    ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_video_option, null, false);
                    NullChecks.checkNotNullExpressionValue(inflated, "inflate(\n               …null, false\n            )");
                    VideoItemBinding videoItemBinding = (VideoItemBinding) inflated;
                    // FEATURE_NO_TITLE has to be requested before
                    // setContentView, which would otherwise throw because content was already
                    // added.
                    bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    bottomSheetDialog.setCanceledOnTouchOutside(true);
                    bottomSheetDialog.setContentView(videoItemBinding.getRoot());
                    videoItemBinding.setVideo(videoItem);
                    videoItemBinding.detailsView.setOnClickListener(new VideoItemOptionsClickListener(videoItem, fragmentAllVideos, bottomSheetDialog));
                    videoItemBinding.shareView.setOnClickListener(new VideoItemOptionsClickListener(fragmentAllVideos, videoItem, bottomSheetDialog, 1));
                    videoItemBinding.deleteView.setOnClickListener(new VideoItemOptionsClickListener(fragmentAllVideos, videoItem, bottomSheetDialog, 2));
                    bottomSheetDialog.show();
                    return;
                }
                return;
            }
            case 1: {
                NullChecks.checkNotNullParameter(videoItem, "videoItem");
                FragmentFolderVideos fragmentFolderVideos = (FragmentFolderVideos) this.fragment;
                // The folder screen checks getContext() rather than getActivity(); a null context
                // skips the sheet.
                Context context = fragmentFolderVideos.getContext();
                if (context != null) {
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialog);
                    ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_video_option, null, false);
                    NullChecks.checkNotNullExpressionValue(inflated, "inflate(\n               …null, false\n            )");
                    VideoItemBinding videoItemBinding = (VideoItemBinding) inflated;
                    bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    bottomSheetDialog.setCanceledOnTouchOutside(true);
                    bottomSheetDialog.setContentView(videoItemBinding.getRoot());
                    videoItemBinding.setVideo(videoItem);
                    // Here the handlers are VideoOptionsClickListener instances. The
                    // three-argument constructor gives mode 0, which navigates to details; mode 1
                    // shares and mode 2 deletes.
                    videoItemBinding.detailsView.setOnClickListener(new VideoOptionsClickListener(videoItem, fragmentFolderVideos, bottomSheetDialog));
                    videoItemBinding.shareView.setOnClickListener(new VideoOptionsClickListener(fragmentFolderVideos, videoItem, bottomSheetDialog, 1));
                    videoItemBinding.deleteView.setOnClickListener(new VideoOptionsClickListener(fragmentFolderVideos, videoItem, bottomSheetDialog, 2));
                    bottomSheetDialog.show();
                    return;
                }
                return;
            }
            default: {
                NullChecks.checkNotNullParameter(videoItem, "videoItem");
                // The search screen builds the same sheet, wired to
                // SearchVideoOptionsClickListener.
                FragmentSearchVideos fragmentSearchVideos = (FragmentSearchVideos) this.fragment;
                FragmentActivity activity = fragmentSearchVideos.getActivity();
                if (activity != null) {
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.CustomBottomSheetDialog);
                    ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_video_option, null, false);
                    NullChecks.checkNotNullExpressionValue(inflated, "inflate(\n               …null, false\n            )");
                    VideoItemBinding videoItemBinding = (VideoItemBinding) inflated;
                    bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    bottomSheetDialog.setCanceledOnTouchOutside(true);
                    bottomSheetDialog.setContentView(videoItemBinding.getRoot());
                    videoItemBinding.setVideo(videoItem);
                    videoItemBinding.detailsView.setOnClickListener(new SearchVideoOptionsClickListener(videoItem, fragmentSearchVideos, bottomSheetDialog));
                    videoItemBinding.shareView.setOnClickListener(new SearchVideoOptionsClickListener(fragmentSearchVideos, videoItem, bottomSheetDialog, 1));
                    videoItemBinding.deleteView.setOnClickListener(new SearchVideoOptionsClickListener(fragmentSearchVideos, videoItem, bottomSheetDialog, 2));
                    bottomSheetDialog.show();
                    return;
                }
                return;
            }
        }
    }

    // Shows a loaded interstitial before playing; otherwise counts selections and plays directly.
    public final void onVideoSelected(int position, VideoItem videoItem) {
        switch (this.mode) {
            case 0: {
                NullChecks.checkNotNullParameter(videoItem, "videoItem");
                FragmentAllVideos fragmentAllVideos = (FragmentAllVideos) this.fragment;
                // The tapped position is saved on the fragment first, so refreshList can reopen
                // the same video.
                fragmentAllVideos.currentPosition = position;
                // The try covers the ad check, the counter update and the player launch alike.
                try {
                    // All of this work needs an attached activity; a detached fragment ignores the
                    // tap.
                    if (fragmentAllVideos.getActivity() != null) {
                        boolean adReady;
                        if (fragmentAllVideos.getActivity() != null) {
                            // The built AdRequest is discarded, so readiness here depends only on
                            // ads.AdSlots.interstitialAd being non-null.
                            NullChecks.checkNotNullExpressionValue(new AdRequest.Builder().build(), "Builder().build()");
                            adReady = ads.AdSlots.interstitialAd != null;
                        } else {
                            adReady = false;
                        }
                        // When an interstitial is ready, it is shown and the counter advances.
                        // This branch does not open the player itself; only the saved
                        // currentPosition carries the choice forward.
                        if (adReady) {
                            FragmentActivity activity = fragmentAllVideos.getActivity();
                            if (activity != null) {
                                // A new mode-0 callback is handed to InterstitialAdManager; its
                                // onAdImpression pauses music playback.
                                new InterstitialAdManager(activity).showInterstitial(new VideoFragmentCallback(fragmentAllVideos, 0));
                            }
                            // The counter resets only on an exact match with the interval, unlike
                            // the >= test below. With an interval of 3, a counter of 3 becomes 1
                            // and a counter of 2 becomes 3.
                            int adCounter = NullChecks.adCounter;
                            if (adCounter == NullChecks.adInterval) {
                                NullChecks.adCounter = 1;
                            } else {
                                NullChecks.adCounter = adCounter + 1;
                            }
                        } else {
                            // Without a ready ad, the counter decides whether to ask the fragment
                            // for one. With an interval of 3, a counter of 3 resets to 1 and
                            // triggers showAdInterstitial, while 1 or 2 just increments. Either
                            // way, the player opens right after.
                            int adCounter = NullChecks.adCounter;
                            if (adCounter >= NullChecks.adInterval) {
                                NullChecks.adCounter = 1;
                                fragmentAllVideos.showAdInterstitial();
                            } else {
                                NullChecks.adCounter = adCounter + 1;
                            }
                            // Reads back the position stored above rather than the parameter; both
                            // hold the same value here.
                            fragmentAllVideos.openVideoPlayer(fragmentAllVideos.currentPosition);
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the ad or player calls is only logged under the
                    // "AdsInformation" tag, so the player may stay closed for that tap.
                    Log.d("AdsInformation", String.valueOf(e.getMessage()));
                }
                return;
            }
            case 1: {
                NullChecks.checkNotNullParameter(videoItem, "videoItem");
                FragmentFolderVideos fragmentFolderVideos = (FragmentFolderVideos) this.fragment;
                // This screen keeps the tapped position in its spanCount field, which
                // openVideoPlayer below and refreshList both read.
                fragmentFolderVideos.spanCount = position;
                try {
                    if (fragmentFolderVideos.getActivity() != null) {
                        // Same readiness rule as the all-videos branch: a non-null interstitial
                        // slot is the only condition.
                        boolean adReady = false;
                        if (fragmentFolderVideos.getActivity() != null) {
                            NullChecks.checkNotNullExpressionValue(new AdRequest.Builder().build(), "Builder().build()");
                            if (ads.AdSlots.interstitialAd != null) {
                                adReady = true;
                            }
                        }
                        if (adReady) {
                            FragmentActivity activity = fragmentFolderVideos.getActivity();
                            if (activity != null) {
                                // The callback for this screen is built with mode 1.
                                new InterstitialAdManager(activity).showInterstitial(new VideoFragmentCallback(fragmentFolderVideos, 1));
                            }
                            int adCounter = NullChecks.adCounter;
                            if (adCounter == NullChecks.adInterval) {
                                NullChecks.adCounter = 1;
                            } else {
                                NullChecks.adCounter = adCounter + 1;
                            }
                        } else {
                            int adCounter = NullChecks.adCounter;
                            if (adCounter >= NullChecks.adInterval) {
                                NullChecks.adCounter = 1;
                                // The folder screen's ad hook is showInterstitialAd, called only
                                // when the counter has reached the interval.
                                fragmentFolderVideos.showInterstitialAd();
                            } else {
                                NullChecks.adCounter = adCounter + 1;
                            }
                            fragmentFolderVideos.openVideoPlayer(fragmentFolderVideos.spanCount);
                        }
                    }
                } catch (Exception e) {
                    Log.d("AdsInformation", String.valueOf(e.getMessage()));
                }
                return;
            }
            default: {
                NullChecks.checkNotNullParameter(videoItem, "videoItem");
                // The search screen shows no ads and starts VideoPlayerActivity directly.
                Fragment searchFragment = (FragmentSearchVideos) this.fragment;
                Intent intent = new Intent(searchFragment.getActivity(), VideoPlayerActivity.class);
                // The position passed is the item's index in the full video list from the view
                // model, not in the search results. List.indexOf gives -1 when the item is absent
                // from that list.
                intent.putExtra("exo_track_position", ((FragmentSearchVideos) searchFragment).getDiComponent().getVideosViewModel().getAllVideos().indexOf(videoItem));
                // For a search start, the folder flag is false and the folder name is empty.
                intent.putExtra("is_from_exo_folder", false);
                intent.putExtra("exo_folder_name", "");
                searchFragment.startActivity(intent);
                return;
            }
        }
    }

    @Override // interstitial.InterstitialShowCallback
    public final void onAdClosed() {
        switch (this.mode) {
            case 0:
            case 1:
                return;
            default:
                return;
        }
    }

    @Override // interstitial.InterstitialShowCallback
    public final void onAdImpression() {
        // When music is playing, an ad impression pauses it. Every mode does the same, so the
        // branches differ only in form.
        switch (this.mode) {
            case 0:
                if (MusicPlayerRemote.isPlaying()) {
                    MusicPlayerRemote.pausePlayback();
                    return;
                }
                return;
            default:
                if (MusicPlayerRemote.isPlaying()) {
                    MusicPlayerRemote.pausePlayback();
                    return;
                }
                return;
        }
    }

    @Override // interstitial.InterstitialShowCallback
    public final void onAdLoaded() {
        switch (this.mode) {
            case 0:
            case 1:
                return;
            default:
                return;
        }
    }

    /**
     * Reopens the player at the position the last tap saved. Mode 0 uses currentPosition; any
     * other mode casts to FragmentFolderVideos and uses spanCount.
     */
    public final void refreshList() {
        switch (this.mode) {
            case 0: {
                FragmentAllVideos fragmentAllVideos = (FragmentAllVideos) this.fragment;
                fragmentAllVideos.openVideoPlayer(fragmentAllVideos.currentPosition);
                return;
            }
            default: {
                FragmentFolderVideos fragmentFolderVideos = (FragmentFolderVideos) this.fragment;
                fragmentFolderVideos.openVideoPlayer(fragmentFolderVideos.spanCount);
                return;
            }
        }
    }
}
