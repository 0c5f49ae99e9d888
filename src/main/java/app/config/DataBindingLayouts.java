/*
 * Builds a fixed lookup from data binding layout tags to layout resource ids, filled once in a
 * static initializer when the class is first loaded. Each key has the form layout/<layout name>_0
 * and maps to the R.layout id of the same name. A caller resolves a tag with INSTANCE.get and gets
 * null for any tag that is not listed.
 */
package app.config;

import com.gartanex.musicplayer.musicapps.music.R;

import java.util.HashMap;

/** Maps data binding layout tags to their layout ids. */
public abstract class DataBindingLayouts {
    /**
     * 54 is only the initial capacity; the 55 entries put below still fit because a HashMap grows
     * as needed. The map is public and mutable, so entries can be added or replaced after loading.
     */
    public static final HashMap<String, Integer> INSTANCE = new HashMap<>(54);

    static {
        // Every key ends in _0, and a lookup with any other suffix for the same layout returns
        // null.
        INSTANCE.put("layout/activity_entrance_0", R.layout.activity_entrance);
        INSTANCE.put("layout/activity_video_player_0", R.layout.activity_video_player);
        INSTANCE.put("layout/choice_content_0", R.layout.choice_content);
        INSTANCE.put("layout/dialog_audio_sorting_0", R.layout.dialog_audio_sorting);
        INSTANCE.put("layout/dialog_exit_0", R.layout.dialog_exit);
        // dialog_exit_1 is a separate layout, so its tag keeps the _1 that belongs to the name and
        // then adds _0.
        INSTANCE.put("layout/dialog_exit_1_0", R.layout.dialog_exit_1);
        INSTANCE.put("layout/dialog_premium_equalizer_0", R.layout.dialog_premium_equalizer);
        INSTANCE.put("layout/dialog_premium_lifetime_0", R.layout.dialog_premium_lifetime);
        INSTANCE.put("layout/dialog_setting_rating_0", R.layout.dialog_setting_rating);
        INSTANCE.put("layout/dialog_video_delete_0", R.layout.dialog_video_delete);
        INSTANCE.put("layout/dialog_video_details_0", R.layout.dialog_video_details);
        INSTANCE.put("layout/dialog_video_option_0", R.layout.dialog_video_option);
        INSTANCE.put("layout/dialog_video_sorting_0", R.layout.dialog_video_sorting);
        INSTANCE.put("layout/fragment_all_videos_0", R.layout.fragment_all_videos);
        INSTANCE.put("layout/fragment_choice_new_0", R.layout.fragment_choice_new);
        INSTANCE.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
        INSTANCE.put("layout/fragment_entrance_0", R.layout.fragment_entrance);
        INSTANCE.put("layout/fragment_entrance_choice_0", R.layout.fragment_entrance_choice);
        INSTANCE.put("layout/fragment_entrance_language_0", R.layout.fragment_entrance_language);
        INSTANCE.put("layout/fragment_entrance_promo_0", R.layout.fragment_entrance_promo);
        INSTANCE.put("layout/fragment_entrance_start_0", R.layout.fragment_entrance_start);
        INSTANCE.put("layout/fragment_equalizer_0", R.layout.fragment_equalizer);
        INSTANCE.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
        INSTANCE.put("layout/fragment_folder_videos_0", R.layout.fragment_folder_videos);
        INSTANCE.put("layout/fragment_folders_0", R.layout.fragment_folders);
        INSTANCE.put("layout/fragment_language_0", R.layout.fragment_language);
        INSTANCE.put("layout/fragment_premium_dark_0", R.layout.fragment_premium_dark);
        INSTANCE.put("layout/fragment_premium_light_0", R.layout.fragment_premium_light);
        INSTANCE.put("layout/fragment_premium_privacy_0", R.layout.fragment_premium_privacy);
        INSTANCE.put("layout/fragment_premium_promotional_0", R.layout.fragment_premium_promotional);
        INSTANCE.put("layout/fragment_search_videos_0", R.layout.fragment_search_videos);
        INSTANCE.put("layout/fragment_song_details_0", R.layout.fragment_song_details);
        INSTANCE.put("layout/fragment_video_details_0", R.layout.fragment_video_details);
        INSTANCE.put("layout/fragment_videos_0", R.layout.fragment_videos);
        INSTANCE.put("layout/item_add_playlist_0", R.layout.item_add_playlist);
        // item_ads and item_ads_audio are distinct keys, because lookup matches the exact string
        // and not a prefix.
        INSTANCE.put("layout/item_ads_0", R.layout.item_ads);
        INSTANCE.put("layout/item_ads_audio_0", R.layout.item_ads_audio);
        INSTANCE.put("layout/item_folders_grid_0", R.layout.item_folders_grid);
        INSTANCE.put("layout/item_folders_list_0", R.layout.item_folders_list);
        INSTANCE.put("layout/item_language_country_0", R.layout.item_language_country);
        INSTANCE.put("layout/item_premium_dark_0", R.layout.item_premium_dark);
        INSTANCE.put("layout/item_premium_dark_large_0", R.layout.item_premium_dark_large);
        INSTANCE.put("layout/item_premium_feature_0", R.layout.item_premium_feature);
        INSTANCE.put("layout/item_premium_light_0", R.layout.item_premium_light);
        INSTANCE.put("layout/item_premium_light_large_0", R.layout.item_premium_light_large);
        INSTANCE.put("layout/item_premium_promo_0", R.layout.item_premium_promo);
        INSTANCE.put("layout/item_premium_promo_large_0", R.layout.item_premium_promo_large);
        INSTANCE.put("layout/item_privacy_0", R.layout.item_privacy);
        INSTANCE.put("layout/item_sort_0", R.layout.item_sort);
        INSTANCE.put("layout/item_theme_recycler_view_0", R.layout.item_theme_recycler_view);
        INSTANCE.put("layout/item_videos_grid_0", R.layout.item_videos_grid);
        INSTANCE.put("layout/item_videos_list_0", R.layout.item_videos_list);
        INSTANCE.put("layout/loading_ad_banner_0", R.layout.loading_ad_banner);
        INSTANCE.put("layout/loading_ad_exit_0", R.layout.loading_ad_exit);
        // Entries are not kept in alphabetical order, which is why the policy layout comes last. A
        // put with a key that is already present replaces its earlier id instead of adding a
        // second entry.
        INSTANCE.put("layout/fragment_policy_0", R.layout.fragment_policy);
    }
}
