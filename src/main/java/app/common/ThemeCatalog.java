/*
 * Holds shared static tables for the theme and language pickers and for song queries: ten theme
 * images, 29 language entries and a list of MediaStore audio column names. getThemesWithSelection
 * builds a fresh list of ten ThemeItemModel items on each call and marks one of them as selected,
 * so callers can show a picker without changing shared items. themesLiveData and selectedPosition
 * are mutable statics shared by every user of the class. The static fields and static blocks run
 * once, top to bottom, when the class is first used.
 */
package app.common;

import androidx.lifecycle.MutableLiveData;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.CountryModel;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.ThemeItemModel;

import java.util.ArrayList;
import java.util.List;


public abstract class ThemeCatalog {
    /**
     * Starts with no value, so getValue returns null and observers are not called until a list is
     * set or posted.
     */
    public static final MutableLiveData<List<ThemeItemModel>> themesLiveData = new MutableLiveData<>();

    static {
        new MutableLiveData<>();
    }

    /**
     * Plain static int that starts at 0 and is shared by every caller. Nothing in this class reads
     * or writes it.
     */
    public static int selectedPosition;

    /**
     * Column names from Android's MediaStore audio table, where _data is the file path. When
     * passed as a query projection, the cursor returns columns in this order, so index 0 is _id,
     * index 4 is _data and index 11 is album_artist.
     */
    public static final String[] songColumns = new String[]{
            "_id",
            "title",
            "track",
            "duration",
            "_data",
            "date_modified",
            "album_id",
            "album",
            "artist_id",
            "artist",
            "composer",
            "album_artist"
    };

    static {
        kotlin.collections.CollectionsKt.arrayListOf(
                new ThemeItemModel[] {
                        new ThemeItemModel(
                                R.drawable.item_0,
                                false
                        ),
                        new ThemeItemModel(
                                R.drawable.item_1,
                                false
                        ),
                        new ThemeItemModel(
                                R.drawable.item_2,
                                false
                        ),
                        new ThemeItemModel(
                                R.drawable.item_3,
                                false
                        ),
                        new ThemeItemModel(
                                R.drawable.item_4,
                                false
                        ),
                        new ThemeItemModel(
                                R.drawable.item_5,
                                false
                        ),
                        new ThemeItemModel(
                                R.drawable.item_6,
                                false
                        ),
                        new ThemeItemModel(
                                R.drawable.item_7,
                                false
                        ),
                        new ThemeItemModel(
                                R.drawable.item_8,
                                false
                        ),
                        new ThemeItemModel(
                                R.drawable.item_9,
                                false
                        )
                }
        );
    }

    /**
     * Ten drawable ids, item_image_0 to item_image_9. The list from getThemesWithSelection also
     * has ten entries, so any position in that list is a valid index here.
     */
    public static final ArrayList<Integer> themeImages = kotlin.collections.CollectionsKt.arrayListOf(
            new Integer[] {
                    R.drawable.item_image_0,
                    R.drawable.item_image_1,
                    R.drawable.item_image_2,
                    R.drawable.item_image_3,
                    R.drawable.item_image_4,
                    R.drawable.item_image_5,
                    R.drawable.item_image_6,
                    R.drawable.item_image_7,
                    R.drawable.item_image_8,
                    R.drawable.item_image_9
            }
    );

    /**
     * Twenty-nine entries, each holding a code, a display name, a flag drawable and a boolean.
     * Only "en" is built with true, which matches the "en" default of AppPrefs.getLanguageName.
     * Not every code is two plain letters: "zh-TW" carries a region, and Indonesian uses "in", the
     * older Java code for that language, with flag_id as its drawable. The ArrayList is public and
     * mutable, so any change one caller makes is seen by all.
     */
    public static final ArrayList<CountryModel> countries = kotlin.collections.CollectionsKt.arrayListOf(
            new CountryModel[]{
                    new CountryModel(
                            "en",
                            "English",
                            R.drawable.flag_en,
                            true
                    ),
                    new CountryModel(
                            "af",
                            "Afrikaans",
                            R.drawable.flag_af,
                            false
                    ),
                    new CountryModel(
                            "ar",
                            "Arabic",
                            R.drawable.flag_ar,
                            false
                    ),
                    new CountryModel(
                            "bn",
                            "Bengali",
                            R.drawable.flag_bn,
                            false
                    ),
                    new CountryModel(
                            "zh-TW",
                            "Chinese",
                            R.drawable.flag_zh,
                            false
                    ),
                    new CountryModel(
                            "cs",
                            "Czech",
                            R.drawable.flag_cs,
                            false
                    ),
                    new CountryModel(
                            "da",
                            "Danish",
                            R.drawable.flag_da,
                            false
                    ),
                    new CountryModel(
                            "nl",
                            "Dutch",
                            R.drawable.flag_nl,
                            false
                    ),
                    new CountryModel(
                            "fi",
                            "Finnish",
                            R.drawable.flag_fi,
                            false
                    ),
                    new CountryModel(
                            "fr",
                            "French",
                            R.drawable.flag_fr,
                            false
                    ),
                    new CountryModel(
                            "de",
                            "German",
                            R.drawable.flag_de,
                            false
                    ),
                    new CountryModel(
                            "hi",
                            "Hindi",
                            R.drawable.flag_hi,
                            false
                    ),
                    new CountryModel(
                            "in",
                            "Indonesian",
                            R.drawable.flag_id,
                            false
                    ),
                    new CountryModel(
                            "it",
                            "Italian",
                            R.drawable.flag_it,
                            false
                    ),
                    new CountryModel(
                            "ja",
                            "Japanese",
                            R.drawable.flag_ja,
                            false
                    ),
                    new CountryModel(
                            "ko",
                            "Korean",
                            R.drawable.flag_ko,
                            false
                    ),
                    new CountryModel(
                            "ms",
                            "Malay",
                            R.drawable.flag_ms,
                            false
                    ),
                    new CountryModel(
                            "fa",
                            "Persian",
                            R.drawable.flag_fa,
                            false
                    ),
                    new CountryModel(
                            "pl",
                            "Polish",
                            R.drawable.flag_pl,
                            false
                    ),
                    new CountryModel(
                            "pt",
                            "Portuguese",
                            R.drawable.flag_pt,
                            false
                    ),
                    new CountryModel(
                            "ru",
                            "Russian",
                            R.drawable.flag_ru,
                            false
                    ),
                    new CountryModel(
                            "es",
                            "Spanish",
                            R.drawable.flag_es,
                            false
                    ),
                    new CountryModel(
                            "sv",
                            "Swedish",
                            R.drawable.flag_sv,
                            false
                    ),
                    new CountryModel(
                            "ta",
                            "Tamil",
                            R.drawable.flag_ta,
                            false
                    ),
                    new CountryModel(
                            "th",
                            "Thai",
                            R.drawable.flag_th,
                            false
                    ),
                    new CountryModel(
                            "tr",
                            "Turkish",
                            R.drawable.flag_tr,
                            false
                    ),
                    new CountryModel(
                            "uk",
                            "Ukrainian",
                            R.drawable.flag_uk,
                            false
                    ),
                    new CountryModel(
                            "ur",
                            "Urdu",
                            R.drawable.flag_ur,
                            false
                    ),
                    new CountryModel(
                            "vi",
                            "Vietnamese",
                            R.drawable.flag_vi,
                            false
                    )
            }
    );

    /**
     * Valid indexes are 0 to 9, and position i holds item_i, so 4 selects item_4. The -1 check
     * rejects only that one negative value, so an index such as -5 passes it, reaches get and
     * throws IndexOutOfBoundsException.
     */
    public static List<ThemeItemModel> getThemesWithSelection(int selectedIndex) {
        // A new ArrayList filled with new items on each call, so flagging an item here never
        // changes a list returned earlier.
        List<ThemeItemModel> themesCopy = new ArrayList<>();
        themesCopy.add(
                new ThemeItemModel(
                        R.drawable.item_0,
                        false
                )
        );
        themesCopy.add(
                new ThemeItemModel(
                        R.drawable.item_1,
                        false
                )
        );
        themesCopy.add(
                new ThemeItemModel(
                        R.drawable.item_2,
                        false
                )
        );
        themesCopy.add(
                new ThemeItemModel(
                        R.drawable.item_3,
                        false
                )
        );
        themesCopy.add(
                new ThemeItemModel(
                        R.drawable.item_4,
                        false
                )
        );
        themesCopy.add(
                new ThemeItemModel(
                        R.drawable.item_5,
                        false
                )
        );
        themesCopy.add(
                new ThemeItemModel(
                        R.drawable.item_6,
                        false
                )
        );
        themesCopy.add(
                new ThemeItemModel(
                        R.drawable.item_7,
                        false
                )
        );
        themesCopy.add(
                new ThemeItemModel(
                        R.drawable.item_8,
                        false
                )
        );
        themesCopy.add(
                new ThemeItemModel(
                        R.drawable.item_9,
                        false
                )
        );

        // With all ten items added, the bound is 10. -1, 10 or 12 take the else branch, so item_0
        // is marked and exactly one item ends up selected.
        if (selectedIndex != -1 && !themesCopy.isEmpty() && selectedIndex < themesCopy.size()) {
            themesCopy.get(selectedIndex).setSelected(true);
        } else {
            themesCopy.get(0).setSelected(true);
        }

        // Returns the ten items in their fixed order, with the one flagged above still selected.
        return kotlin.collections.CollectionsKt.toList(themesCopy);
    }
}
