/*
 * Routes Android data binding requests for this app's layouts to the binding class that belongs to
 * each layout. The static table turns a layout resource id into a small case number. The
 * single-view getDataBinder switches on that number, checks the root view's tag against the one
 * expected string for that layout, and constructs the matching binding around the view. Layouts
 * absent from the table produce null, so the runtime can try the base adapters mapper returned by
 * collectDependencies instead. getLayoutId answers the reverse question from a tag string, and the
 * array variant of getDataBinder only validates a tag before returning null.
 */
package com.gartanex.musicplayer.musicapps.music;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.config.DataBindingLayouts;
import app.databinding.AddPlaylistItemBinding;
import app.databinding.AdDialogBindingImpl;
import app.databinding.AdsContainerBinding;
import app.databinding.AdsPlaceholderBinding;
import app.databinding.ChoiceFragmentBinding;
import app.databinding.CountryItemBinding;
import app.databinding.DeleteDialogBinding;
import app.databinding.DialogVideoDetailsBinding;
import app.databinding.EqualizerBinding;
import app.databinding.ExitDialogBinding;
import app.databinding.FeatureItemBinding;
import app.databinding.FeedbackBindingImpl;
import app.databinding.FolderItemBinding;
import app.databinding.FolderListItemBinding;
import app.databinding.PremiumBinding;
import app.databinding.FragmentSongDetailsBindingImpl;
import app.databinding.FragmentVideoDetailsBinding;
import app.databinding.LanguageBinding;
import app.databinding.LifetimePurchaseBinding;
import app.databinding.LinearContainerBinding;
import app.databinding.LoadingBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MainBindingImpl;
import app.databinding.MediaChoiceBinding;
import app.databinding.NoAdsBinding;
import app.databinding.PlanBinding;
import app.databinding.PlaylistNameBinding;
import app.databinding.PremiumActivityBinding;
import app.databinding.PremiumScreenBinding;
import app.databinding.PremiumPlanBinding;
import app.databinding.RateDialogBindingImpl;
import app.databinding.RatingDialogBinding;
import app.databinding.SingleViewBinding;
import app.databinding.SortingBinding;
import app.databinding.AudioSortingBinding;
import app.databinding.SortingItemBinding;
import app.databinding.SplashBinding;
import app.databinding.EntranceLanguageBinding;
import app.databinding.SplashLoadingBinding;
import app.databinding.SubscriptionBindingImpl;
import app.databinding.PremiumLightItemBinding;
import app.databinding.SubscriptionItemBindingImpl;
import app.databinding.SubscriptionPlanBindingImpl;
import app.databinding.TermsActivityBinding;
import app.databinding.ThemeItemBinding;
import app.databinding.VideoFoldersBinding;
import app.databinding.VideoGridItemBinding;
import app.databinding.VideoListItemBinding;
import app.databinding.VideoItemBindingImpl;
import app.databinding.VideoListBinding;
import app.databinding.VideoListBindingImpl;
import app.databinding.VideoPlayerBinding;
import app.databinding.VideoSearchBinding;
import app.databinding.FragmentContainerBindingImpl;
import app.databinding.FragmentPolicyBindingImpl;
import app.media.TextJoiner;

/**
 * Holds no instance state; its only shared data is the static layoutIds table and the
 * DataBindingLayouts lookup, so the runtime may call these methods in any order once the class is
 * loaded.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by R.layout resource id and valued by the case number used in getDataBinder. A layout
     * missing here reads back as 0, the SparseIntArray default, which is why every stored value
     * starts at 1. The field is public and mutable, so any later put changes routing for all
     * callers.
     */
    public static final SparseIntArray layoutIds;

    static {
        // 54 is only the starting capacity; SparseIntArray grows as entries are added, so all the
        // puts below are kept.
        layoutIds = new SparseIntArray(54);
        // Each entry must pair with a case of the same number in getDataBinder. For example,
        // R.layout.activity_entrance stores 1, and case 1 expects tag
        // "layout/activity_entrance_0". A number stored here with no matching case passes the tag
        // null check and then falls out of the switch to return null.
        layoutIds.put( R.layout.activity_entrance, 1 );
        layoutIds.put( R.layout.activity_video_player, 2 );
        layoutIds.put( R.layout.choice_content, 3 );
        layoutIds.put( R.layout.dialog_audio_sorting, 4 );
        layoutIds.put( R.layout.dialog_exit, 5 );
        // dialog_exit and dialog_exit_1 are separate resources with separate numbers, 5 and 6.
        // Their expected tags differ by the "_1" in the name, so each case accepts only views
        // inflated from its own file.
        layoutIds.put( R.layout.dialog_exit_1, 6 );
        layoutIds.put( R.layout.dialog_premium_equalizer, 7 );
        layoutIds.put( R.layout.dialog_premium_lifetime, 8 );
        layoutIds.put( R.layout.dialog_setting_rating, 9 );
        layoutIds.put( R.layout.dialog_video_delete, 10 );
        layoutIds.put( R.layout.dialog_video_details, 11 );
        layoutIds.put( R.layout.dialog_video_option, 12 );
        layoutIds.put( R.layout.dialog_video_sorting, 13 );
        layoutIds.put( R.layout.fragment_all_videos, 14 );
        layoutIds.put( R.layout.fragment_choice_new, 15 );
        layoutIds.put( R.layout.fragment_dashboard, 16 );
        layoutIds.put( R.layout.fragment_entrance, 17 );
        layoutIds.put( R.layout.fragment_entrance_choice, 18 );
        layoutIds.put( R.layout.fragment_entrance_language, 19 );
        layoutIds.put( R.layout.fragment_entrance_promo, 20 );
        layoutIds.put( R.layout.fragment_entrance_start, 21 );
        layoutIds.put( R.layout.fragment_equalizer, 22 );
        layoutIds.put( R.layout.fragment_feedback, 23 );
        layoutIds.put( R.layout.fragment_folder_videos, 24 );
        layoutIds.put( R.layout.fragment_folders, 25 );
        layoutIds.put( R.layout.fragment_language, 26 );
        layoutIds.put( R.layout.fragment_premium_dark, 27 );
        layoutIds.put( R.layout.fragment_premium_light, 28 );
        layoutIds.put( R.layout.fragment_premium_privacy, 29 );
        layoutIds.put( R.layout.fragment_premium_promotional, 30 );
        layoutIds.put( R.layout.fragment_search_videos, 31 );
        layoutIds.put( R.layout.fragment_song_details, 32 );
        layoutIds.put( R.layout.fragment_video_details, 33 );
        layoutIds.put( R.layout.fragment_videos, 34 );
        layoutIds.put( R.layout.item_add_playlist, 35 );
        // Numbers must be unique: if two layouts stored the same value, both would reach one case,
        // and the exact tag check there would throw for whichever layout that case does not name.
        layoutIds.put( R.layout.item_ads, 36 );
        layoutIds.put( R.layout.item_ads_audio, 37 );
        layoutIds.put( R.layout.item_folders_grid, 38 );
        layoutIds.put( R.layout.item_folders_list, 39 );
        layoutIds.put( R.layout.item_language_country, 40 );
        layoutIds.put( R.layout.item_premium_dark, 41 );
        layoutIds.put( R.layout.item_premium_dark_large, 42 );
        layoutIds.put( R.layout.item_premium_feature, 43 );
        layoutIds.put( R.layout.item_premium_light, 44 );
        layoutIds.put( R.layout.item_premium_light_large, 45 );
        layoutIds.put( R.layout.item_premium_promo, 46 );
        layoutIds.put( R.layout.item_premium_promo_large, 47 );
        layoutIds.put( R.layout.item_privacy, 48 );
        layoutIds.put( R.layout.item_sort, 49 );
        layoutIds.put( R.layout.item_theme_recycler_view, 50 );
        layoutIds.put( R.layout.item_videos_grid, 51 );
        layoutIds.put( R.layout.item_videos_list, 52 );
        layoutIds.put( R.layout.loading_ad_banner, 53 );
        layoutIds.put( R.layout.loading_ad_exit, 54 );
        // fragment_policy takes 55 and sits after the alphabetical run; the numbers need only be
        // unique, positive and mirrored by a case, not ordered by name.
        layoutIds.put( R.layout.fragment_policy, 55 );
    }

    /**
     * Returns a fresh one-element list holding the base adapters mapper from the data binding
     * library. The runtime's merged mapper consults these dependencies as well, so layouts this
     * class answers null for can still be resolved there.
     */
    @Override
    public final List collectDependencies() {
        // Capacity 1 matches the single dependency added next.
        ArrayList result = new ArrayList( 1 );
        // A new instance is built on each call; this class never calls into it and only hands it
        // back to the runtime.
        result.add( new androidx.databinding.library.baseAdapters.DataBinderMapperImpl() );
        return result;
    }

    /**
     * Resolves a binding for a layout inflated as one root view, in three steps. It translates the
     * resource id through layoutIds, requires a non-null tag on the root, then matches that tag
     * exactly in the numbered case and constructs the binding with the view. Unknown layouts give
     * null; registered layouts with a missing or wrong tag throw instead of returning null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int inputLayoutId) {

        // get returns 0 for ids never put into the table, so a layout not listed above yields 0
        // here and skips straight to the final return null.
        int localizedLayoutId = layoutIds.get( inputLayoutId );
        // Positive means registered; because every stored value is at least 1, this one test
        // separates known layouts from the 0 default without a second lookup.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Checked before the switch so that a registered layout whose root carries no tag
            // fails at once, rather than being bound to some class or silently skipped.
            if (tag == null) {
                // A missing tag is treated as an error in the inflated view rather than as an
                // unknown layout, hence an unchecked RuntimeException instead of the null used for
                // unregistered ids.
                throw new RuntimeException( "view must have a tag" );
            }
            // Case order does not affect dispatch; each case either returns a new binding or
            // throws, so no case falls through to the next.
            switch (localizedLayoutId) {

                // Worked path: inflating R.layout.activity_entrance gives 1 from layoutIds, the
                // root tag "layout/activity_entrance_0" equals the expected string, and a new
                // FragmentContainerBindingImpl wraps that view. Any other tag, even one belonging
                // to another layout in this table, reaches the throw.
                case 1: {
                    // The literal sits on the left of equals, so the comparison is exact and
                    // case-sensitive, and a tag that is not a String simply fails the match.
                    if ("layout/activity_entrance_0".equals( tag )) {
                        return new FragmentContainerBindingImpl( view );
                    }
                    // The exception text is built from the fixed prefix and the received tag, so a
                    // mismatch between the inflated file and the requested resource id shows in
                    // the message.
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for activity_entrance is invalid. Received: ", tag ) );
                }

                case 2: {
                    if ("layout/activity_video_player_0".equals( tag )) {
                        return new VideoPlayerBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for activity_video_player is invalid. Received: ", tag ) );
                }

                case 3: {
                    if ("layout/choice_content_0".equals( tag )) {
                        return new NoAdsBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for choice_content is invalid. Received: ", tag ) );
                }

                case 4: {
                    if ("layout/dialog_audio_sorting_0".equals( tag )) {
                        return new AudioSortingBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for dialog_audio_sorting is invalid. Received: ", tag ) );
                }

                // Case 5 returns RateDialogBindingImpl for dialog_exit, while case 6 returns
                // ExitDialogBinding for dialog_exit_1. The class is fixed per case, so a caller
                // must inflate the file whose binding type it expects to cast the result to.
                case 5: {
                    if ("layout/dialog_exit_0".equals( tag )) {
                        return new RateDialogBindingImpl( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for dialog_exit is invalid. Received: ", tag ) );
                }

                case 6: {
                    if ("layout/dialog_exit_1_0".equals( tag )) {
                        return new ExitDialogBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for dialog_exit_1 is invalid. Received: ", tag ) );
                }

                case 7: {
                    if ("layout/dialog_premium_equalizer_0".equals( tag )) {
                        return new AdDialogBindingImpl( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for dialog_premium_equalizer is invalid. Received: ", tag ) );
                }

                case 8: {
                    if ("layout/dialog_premium_lifetime_0".equals( tag )) {
                        return new LifetimePurchaseBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for dialog_premium_lifetime is invalid. Received: ", tag ) );
                }

                case 9: {
                    if ("layout/dialog_setting_rating_0".equals( tag )) {
                        return new RatingDialogBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for dialog_setting_rating is invalid. Received: ", tag ) );
                }

                case 10: {
                    if ("layout/dialog_video_delete_0".equals( tag )) {
                        return new DeleteDialogBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for dialog_video_delete is invalid. Received: ", tag ) );
                }

                case 11: {
                    if ("layout/dialog_video_details_0".equals( tag )) {
                        return new DialogVideoDetailsBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for dialog_video_details is invalid. Received: ", tag ) );
                }

                case 12: {
                    if ("layout/dialog_video_option_0".equals( tag )) {
                        return new VideoItemBindingImpl( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for dialog_video_option is invalid. Received: ", tag ) );
                }

                case 13: {
                    if ("layout/dialog_video_sorting_0".equals( tag )) {
                        return new SortingBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for dialog_video_sorting is invalid. Received: ", tag ) );
                }

                // fragment_all_videos (14) and fragment_folder_videos (24) are routed to two
                // different classes, VideoListBinding and VideoListBindingImpl. Swapping their
                // numbers in layoutIds without swapping these cases would not exchange the
                // classes: each case would then see the other file's tag and throw.
                case 14: {
                    if ("layout/fragment_all_videos_0".equals( tag )) {
                        return new VideoListBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_all_videos is invalid. Received: ", tag ) );
                }

                case 15: {
                    if ("layout/fragment_choice_new_0".equals( tag )) {
                        return new MediaChoiceBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_choice_new is invalid. Received: ", tag ) );
                }

                // fragment_dashboard (16) yields MainActivityBinding, while fragment_videos (34)
                // yields MainBindingImpl; the binding type returned follows the case body, not the
                // layout's file name.
                case 16: {
                    if ("layout/fragment_dashboard_0".equals( tag )) {
                        return new MainActivityBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_dashboard is invalid. Received: ", tag ) );
                }

                case 17: {
                    if ("layout/fragment_entrance_0".equals( tag )) {
                        return new SplashBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_entrance is invalid. Received: ", tag ) );
                }

                case 18: {
                    if ("layout/fragment_entrance_choice_0".equals( tag )) {
                        return new ChoiceFragmentBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_entrance_choice is invalid. Received: ", tag ) );
                }

                case 19: {
                    if ("layout/fragment_entrance_language_0".equals( tag )) {
                        return new EntranceLanguageBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_entrance_language is invalid. Received: ", tag ) );
                }

                case 20: {
                    if ("layout/fragment_entrance_promo_0".equals( tag )) {
                        return new LoadingBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_entrance_promo is invalid. Received: ", tag ) );
                }

                case 21: {
                    if ("layout/fragment_entrance_start_0".equals( tag )) {
                        return new SplashLoadingBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_entrance_start is invalid. Received: ", tag ) );
                }

                case 22: {
                    if ("layout/fragment_equalizer_0".equals( tag )) {
                        return new EqualizerBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_equalizer is invalid. Received: ", tag ) );
                }

                case 23: {
                    if ("layout/fragment_feedback_0".equals( tag )) {
                        return new FeedbackBindingImpl( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_feedback is invalid. Received: ", tag ) );
                }

                case 24: {
                    if ("layout/fragment_folder_videos_0".equals( tag )) {
                        return new VideoListBindingImpl( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_folder_videos is invalid. Received: ", tag ) );
                }

                case 25: {
                    if ("layout/fragment_folders_0".equals( tag )) {
                        return new VideoFoldersBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_folders is invalid. Received: ", tag ) );
                }

                case 26: {
                    if ("layout/fragment_language_0".equals( tag )) {
                        return new LanguageBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_language is invalid. Received: ", tag ) );
                }

                case 27: {
                    if ("layout/fragment_premium_dark_0".equals( tag )) {
                        return new PremiumScreenBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_premium_dark is invalid. Received: ", tag ) );
                }

                case 28: {
                    if ("layout/fragment_premium_light_0".equals( tag )) {
                        return new PremiumActivityBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_premium_light is invalid. Received: ", tag ) );
                }

                case 29: {
                    if ("layout/fragment_premium_privacy_0".equals( tag )) {
                        return new TermsActivityBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_premium_privacy is invalid. Received: ", tag ) );
                }

                case 30: {
                    if ("layout/fragment_premium_promotional_0".equals( tag )) {
                        return new PremiumBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_premium_promotional is invalid. Received: ", tag ) );
                }

                case 31: {
                    if ("layout/fragment_search_videos_0".equals( tag )) {
                        return new VideoSearchBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_search_videos is invalid. Received: ", tag ) );
                }

                case 32: {
                    if ("layout/fragment_song_details_0".equals( tag )) {
                        return new FragmentSongDetailsBindingImpl( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_song_details is invalid. Received: ", tag ) );
                }

                case 33: {
                    if ("layout/fragment_video_details_0".equals( tag )) {
                        return new FragmentVideoDetailsBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_video_details is invalid. Received: ", tag ) );
                }

                case 34: {
                    if ("layout/fragment_videos_0".equals( tag )) {
                        return new MainBindingImpl( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_videos is invalid. Received: ", tag ) );
                }

                case 35: {
                    if ("layout/item_add_playlist_0".equals( tag )) {
                        return new AddPlaylistItemBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for item_add_playlist is invalid. Received: ", tag ) );
                }

                case 36: {
                    if ("layout/item_ads_0".equals( tag )) {
                        return new AdsContainerBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for item_ads is invalid. Received: ", tag ) );
                }

                case 37: {
                    if ("layout/item_ads_audio_0".equals( tag )) {
                        return new AdsPlaceholderBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for item_ads_audio is invalid. Received: ", tag ) );
                }

                case 38: {
                    if ("layout/item_folders_grid_0".equals( tag )) {
                        return new FolderItemBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for item_folders_grid is invalid. Received: ", tag ) );
                }

                case 39: {
                    if ("layout/item_folders_list_0".equals( tag )) {
                        return new FolderListItemBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for item_folders_list is invalid. Received: ", tag ) );
                }

                case 40: {
                    if ("layout/item_language_country_0".equals( tag )) {
                        return new CountryItemBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for item_language_country is invalid. Received: ", tag ) );
                }

                // Cases 41 to 47 are the item_premium_* layouts, each with its own binding class.
                // The exact equals check keeps a view inflated from item_premium_dark_large (tag
                // "layout/item_premium_dark_large_0") out of case 41, even though the two names
                // share a prefix.
                case 41: {
                    if ("layout/item_premium_dark_0".equals( tag )) {
                        return new SubscriptionItemBindingImpl( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for item_premium_dark is invalid. Received: ", tag ) );
                }

                case 42: {
                    if ("layout/item_premium_dark_large_0".equals( tag )) {
                        return new SubscriptionPlanBindingImpl( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for item_premium_dark_large is invalid. Received: ", tag ) );
                }

                case 43: {
                    if ("layout/item_premium_feature_0".equals( tag )) {
                        return new FeatureItemBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for item_premium_feature is invalid. Received: ", tag ) );
                }

                case 44: {
                    if ("layout/item_premium_light_0".equals( tag )) {
                        return new PremiumLightItemBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for item_premium_light is invalid. Received: ", tag ) );
                }

                case 45: {
                    if ("layout/item_premium_light_large_0".equals( tag )) {
                        return new PremiumPlanBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for item_premium_light_large is invalid. Received: ", tag ) );
                }

                case 46: {
                    if ("layout/item_premium_promo_0".equals( tag )) {
                        return new PlanBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for item_premium_promo is invalid. Received: ", tag ) );
                }

                case 47: {
                    if ("layout/item_premium_promo_large_0".equals( tag )) {
                        return new SubscriptionBindingImpl( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for item_premium_promo_large is invalid. Received: ", tag ) );
                }

                case 48: {
                    if ("layout/item_privacy_0".equals( tag )) {
                        return new PlaylistNameBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for item_privacy is invalid. Received: ", tag ) );
                }

                case 49: {
                    if ("layout/item_sort_0".equals( tag )) {
                        return new SortingItemBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for item_sort is invalid. Received: ", tag ) );
                }

                case 50: {
                    if ("layout/item_theme_recycler_view_0".equals( tag )) {
                        return new ThemeItemBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for item_theme_recycler_view is invalid. Received: ", tag ) );
                }

                case 51: {
                    if ("layout/item_videos_grid_0".equals( tag )) {
                        return new VideoGridItemBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for item_videos_grid is invalid. Received: ", tag ) );
                }

                case 52: {
                    if ("layout/item_videos_list_0".equals( tag )) {
                        return new VideoListItemBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for item_videos_list is invalid. Received: ", tag ) );
                }

                // loading_ad_banner (53) and loading_ad_exit (54) each need their exact tag; the
                // banner case returns SingleViewBinding and the exit case LinearContainerBinding.
                case 53: {
                    if ("layout/loading_ad_banner_0".equals( tag )) {
                        return new SingleViewBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for loading_ad_banner is invalid. Received: ", tag ) );
                }

                case 54: {
                    if ("layout/loading_ad_exit_0".equals( tag )) {
                        return new LinearContainerBinding( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for loading_ad_exit is invalid. Received: ", tag ) );
                }

                // Last case, reached through layoutIds value 55. A layout added to the table needs
                // a case like this one, with its own tag string and binding class, or lookups for
                // it end at return null.
                case 55: {
                    if ("layout/fragment_policy_0".equals( tag )) {
                        return new FragmentPolicyBindingImpl( view );
                    }
                    throw new IllegalArgumentException( TextJoiner.join( "The tag for fragment_policy is invalid. Received: ", tag ) );
                }
            }
        }
        // Reached for layouts not in layoutIds, and for any stored number without a case. Null
        // tells the data binding runtime this mapper does not own the layout, so another mapper
        // may answer.
        return null;
    }

    /**
     * Variant for layouts whose content is bound from several root views. It returns null whether
     * or not the layout is registered; its only other effect is throwing when a registered
     * layout's first view has no tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns before views[0] is read, which would otherwise throw
        // ArrayIndexOutOfBoundsException.
        if (views.length == 0) {
            return null;
        }
        // Same table lookup as the single-view method; 0 means unregistered and skips the tag
        // check.
        if (layoutIds.get( layoutId ) > 0) {
            // Only the first view's tag is examined; tags on the remaining views are never read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException( "view must have a tag" );
            }
        }
        // Every path that does not throw ends here, so callers of this variant get no binding
        // object for any layout in this table.
        return null;
    }

    /**
     * Maps a layout tag string back to a layout resource id through the DataBindingLayouts lookup.
     * 0 stands for no such layout, the same meaning 0 has in layoutIds above.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0 before the lookup is touched.
        if (tag == null) {
            return 0;
        }
        // The lookup's result is cast to Integer. A missing key gives null, which the next line
        // turns into 0 rather than unboxing null into a NullPointerException.
        final Integer tmpVal = (Integer) DataBindingLayouts.INSTANCE.get( tag );
        // Example: a tag with no entry yields tmpVal null and thus 0, while a known tag yields its
        // stored id unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }


    /** No BR ids are kept in this app: its bindings have typed setters only. */
    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every local id, so a runtime path asking this mapper for the readable
        // name of a binding property gets none.
        return null;
    }
}
