/*
 * Gives the whole app static, typed access to one default SharedPreferences file: each getter
 * reads a fixed key and falls back to a default, and each setter writes one key and saves it with
 * apply. The static block sets preferences, prefs and sharedPreferences once, all to the same
 * object. It also fills categories with a fixed starting list of library tabs. Several methods
 * only delegate to another method, so both names read or write the same key. No member can be used
 * before MainApplication.instance has been set.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.gartanex.musicplayer.musicapps.music.MainApplication;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.CategoryInfo;

import java.util.List;

import app.dialogs.NullChecks;
import androidx.preference.PreferenceManager;

public abstract class AppPrefs {
    public static final SharedPreferences preferences;
    /** Same object as preferences. */
    public static final SharedPreferences prefs;
    /** Same object as preferences. */
    public static final SharedPreferences sharedPreferences;
    /**
     * Raw List of four CategoryInfo entries, in the order Songs, Albums, Artists, Playlists, each
     * built with true. It is filled once in the static block and is never read from preferences.
     */
    public static final List categories;

    public static int getSelectedTheme() {
        // Returns 0 when the key has never been written. getAppTheme returns this same value.
        return preferences.getInt("selected_theme_is", 0);
    }

    public static boolean isFullScreen() {
        return preferences.getBoolean("toggle_full_screen", false);
    }

    public static boolean isPremium() {
        return preferences.getBoolean("PREMIUM", false);
    }

    /** No ads while premium. */
    public static boolean isAdFree() {
        // Reads the same PREMIUM key as isPremium, so setPremium(false) turns ads back on as well.
        return isPremium();
    }

    /** Read-only: nothing in the app writes this key. */
    public static boolean isLifetimePurchased() {
        return preferences.getBoolean("life_time_purchase", false);
    }

    public static int getAppTheme() {
        return getSelectedTheme();
    }

    /** Set to 1 when the user leaves the app from the exit dialog or back press. */
    public static void setExitFlag(int value) {
        // apply changes the in-memory value at once and writes to disk in the background, so a
        // read right after this call already sees the new value.
        preferences.edit().putInt("exit_flag", value).apply();
    }

    public static void setLanguage(String value) {
        setLanguageName(value);
    }

    /** "ASC" or "DESC". */
    public static void setSortingOrder(String value) {
        setSongSortingAscDesc(value);
    }

    public static void setPremium(boolean value) {
        SharedPreferences prefs = preferences;
        NullChecks.checkNotNullExpression(prefs, "sharedPreferences");
        SharedPreferences.Editor editor = prefs.edit();
        NullChecks.checkNotNullExpression(editor, "editor");
        editor.putBoolean("PREMIUM", value);
        editor.apply();
    }

    public static String getLanguageName() {
        String daw = preferences.getString("language_name", "en");
        // getString is typed as nullable, so a null result is also mapped to "en". That is the
        // code of the only entry built with true in ThemeCatalog.countries.
        return daw == null ? "en" : daw;
    }

    public static void setLanguageName(String value) {
        NullChecks.checkNotNullParameter(value, "value");
        SharedPreferences prefs = preferences;
        NullChecks.checkNotNullExpression(prefs, "sharedPreferences");
        SharedPreferences.Editor editor = prefs.edit();
        NullChecks.checkNotNullExpression(editor, "editor");
        editor.putString("language_name", value);
        editor.apply();
    }

    public static String getSongSortOrder() {
        SharedPreferences prefs = preferences;
        NullChecks.checkNotNullExpression(prefs, "sharedPreferences");
        String daw = prefs.getString("song_sort_order", "title");
        // Falls back to "title" when the key is unset or the result is null.
        return daw == null ? "title" : daw;
    }

    public static void setSongSortOrder(String value) {
        NullChecks.checkNotNullParameter(value, "value");
        SharedPreferences prefs = preferences;
        NullChecks.checkNotNullExpression(prefs, "sharedPreferences");
        SharedPreferences.Editor editor = prefs.edit();
        NullChecks.checkNotNullExpression(editor, "editor");
        editor.putString("song_sort_order", value);
        editor.apply();
    }

    public static void setSongSortingAscDesc(String sorting) {
        NullChecks.checkNotNullParameter(sorting, "value");
        SharedPreferences prefs = preferences;
        NullChecks.checkNotNullExpression(prefs, "sharedPreferences");
        SharedPreferences.Editor editor = prefs.edit();
        NullChecks.checkNotNullExpression(editor, "editor");
        editor.putString("song_sorting_asc_desc", sorting);
        editor.apply();
    }

    public static String getSongSortingType() {
        // Defaults to "date_modified", which is also a column in ThemeCatalog.songColumns.
        // setSongSortingAscDesc writes song_sorting_asc_desc and setSongSortOrder writes
        // song_sort_order, so neither setter changes the value read here.
        String daw = preferences.getString("song_sorting_type", "date_modified");
        return daw == null ? "date_modified" : daw;
    }

    public static int getCrossFadeDuration() {
        // Returns 0 when the key is unset. This class has no setter for cross_fade_duration.
        return preferences.getInt("cross_fade_duration", 0);
    }

    public static void setEqualizerPreset(int value) {
        SharedPreferences prefs = preferences;
        NullChecks.checkNotNullExpression(prefs, "sharedPreferences");
        SharedPreferences.Editor editor = prefs.edit();
        NullChecks.checkNotNullExpression(editor, "editor");
        // Stored under equalizer_preset_recycler. This class has no getter for that key, so any
        // reader must use the exact key name.
        editor.putInt("equalizer_preset_recycler", value);
        editor.apply();
    }

    static {
        // MainApplication.instance must be set before any AppPrefs member is first touched. Any exception
        // in this block aborts class initialization, and later uses of AppPrefs then fail with
        // NoClassDefFoundError.
        Context context = MainApplication.instance;
        NullChecks.checkNotNull(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        prefs = preferences;
        sharedPreferences = preferences;
        // listOf keeps the array order, so index 0 is Songs and index 3 is Playlists.
        categories = kotlin.collections.CollectionsKt.listOf(new CategoryInfo[]{
                new CategoryInfo(CategoryInfo.Category.Songs, true),
                new CategoryInfo(CategoryInfo.Category.Albums, true),
                new CategoryInfo(CategoryInfo.Category.Artists, true),
                new CategoryInfo(CategoryInfo.Category.Playlists, true)
        });
    }
}
