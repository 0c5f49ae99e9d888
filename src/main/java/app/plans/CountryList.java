/*
 * Builds the language picker rows from a fixed list of language codes, display names and flag
 * drawables, with exactly one row marked selected. The row whose id equals the requested code is
 * chosen, and when none matches, the first row, English, is chosen instead. Each call creates
 * fresh models, so a selection made by one call never carries into the next.
 */
package app.plans;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.CountryModel;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.NullChecks;
import kotlin.collections.CollectionsKt;

public final class CountryList {
    /**
     * Lookup is an exact, case-sensitive string match on the id: "fr" selects the tenth row,
     * French, while "FR" or an unknown code falls back to English.
     */
    public List buildCountryList(String langCode) {
        NullChecks.checkNotNullParameter(langCode, "id");
        ArrayList<CountryModel> list = new ArrayList<>();

        // Order here is the order shown to the user, and the first entry doubles as the fallback,
        // so moving English changes what an unmatched code selects.
        list.add(new CountryModel("en", "English", Integer.valueOf(R.drawable.flag_en), false));
        list.add(new CountryModel("af", "Afrikaans", Integer.valueOf(R.drawable.flag_af), false));
        list.add(new CountryModel("ar", "Arabic (عربي)", Integer.valueOf(R.drawable.flag_ar), false));
        list.add(new CountryModel("bn", "Bengali (বাংলা)", Integer.valueOf(R.drawable.flag_bn), false));
        list.add(new CountryModel("zh", "Chinese (简体中文)", Integer.valueOf(R.drawable.flag_zh), false));
        list.add(new CountryModel("cs", "Czech (čeština)", Integer.valueOf(R.drawable.flag_cs), false));
        list.add(new CountryModel("da", "Danish (dansk)", Integer.valueOf(R.drawable.flag_da), false));
        list.add(new CountryModel("nl", "Dutch (Nederlands)", Integer.valueOf(R.drawable.flag_nl), false));
        list.add(new CountryModel("fi", "Finnish (Suomalainen)", Integer.valueOf(R.drawable.flag_fi), false));
        list.add(new CountryModel("fr", "French (Français)", Integer.valueOf(R.drawable.flag_fr), false));
        list.add(new CountryModel("de", "German (Deutsch)", Integer.valueOf(R.drawable.flag_de), false));
        list.add(new CountryModel("hi", "Hindi (हिन्दी)", Integer.valueOf(R.drawable.flag_hi), false));
        // This row's id is "in" while its flag resource is flag_id, so a caller must pass "in" to
        // select Indonesian; passing "id" matches nothing and selects English.
        list.add(new CountryModel("in", "Indonesian", Integer.valueOf(R.drawable.flag_id), false));
        list.add(new CountryModel("it", "Italian", Integer.valueOf(R.drawable.flag_it), false));
        list.add(new CountryModel("ja", "Japanese (日本)", Integer.valueOf(R.drawable.flag_ja), false));
        list.add(new CountryModel("ko", "Korean (한국인)", Integer.valueOf(R.drawable.flag_ko), false));
        list.add(new CountryModel("ms", "Malay", Integer.valueOf(R.drawable.flag_ms), false));
        list.add(new CountryModel("fa", "Persian (فارسي)", Integer.valueOf(R.drawable.flag_fa), false));
        list.add(new CountryModel("pl", "Polish (Polski)", Integer.valueOf(R.drawable.flag_pl), false));
        list.add(new CountryModel("pt", "Portuguese", Integer.valueOf(R.drawable.flag_pt), false));
        list.add(new CountryModel("ru", "Russian (Русский)", Integer.valueOf(R.drawable.flag_ru), false));
        list.add(new CountryModel("es", "Spanish (Española)", Integer.valueOf(R.drawable.flag_es), false));
        list.add(new CountryModel("sv", "Swedish (svenska)", Integer.valueOf(R.drawable.flag_sv), false));
        list.add(new CountryModel("ta", "Tamil (தமிழ்)", Integer.valueOf(R.drawable.flag_ta), false));
        list.add(new CountryModel("th", "Thai (ไทย)", Integer.valueOf(R.drawable.flag_th), false));
        list.add(new CountryModel("tr", "Turkish (Türkçe)", Integer.valueOf(R.drawable.flag_tr), false));
        list.add(new CountryModel("uk", "Ukrainian (\u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0438\u0439)", Integer.valueOf(R.drawable.flag_uk), false));
        list.add(new CountryModel("ur", "Urdu (اردو)", Integer.valueOf(R.drawable.flag_ur), false));
        list.add(new CountryModel("vi", "Vietnamese (Tiếng Việt)", Integer.valueOf(R.drawable.flag_vi), false));

        // Stays -1 when no id matches; the loop stops at the first match, so a duplicated id would
        // only ever select its earlier row.
        int foundIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            if (NullChecks.areEqual(list.get(i).getId(), langCode)) {
                foundIndex = i;
                break;
            }
        }

        // A found index always lies inside the list, and the list is filled above, so every match
        // takes this branch.
        if (foundIndex != -1 && !list.isEmpty() && foundIndex < list.size()) {
            list.get(foundIndex).setSelected(true);
        } else {
            list.get(0).setSelected(true);
        }

        // Returns a new list detached from the local ArrayList; the models inside are the same
        // objects and keep their selected flag.
        return CollectionsKt.toList(list);
    }
}
