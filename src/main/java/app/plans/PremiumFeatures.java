/*
 * Builds the three rows of the premium feature list, each pairing a label with an icon and sharing
 * one style flag and color. Labels come from string resources when a context is given, and from
 * English literals otherwise.
 */
package app.plans;

import android.content.Context;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.FeatureModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PremiumFeatures {
    public List<FeatureModel> buildFeatureList(Context context, boolean isShadow) {
        // True picks orange and false picks white; the same flag is also passed to each row, so
        // flag and color always agree.
        int color = isShadow ? R.color.orange : R.color.md_white_1000;
        ArrayList<FeatureModel> list = new ArrayList<>();

        // A null context skips the resource lookup and the English literal below is used; the same
        // pattern repeats for every row.
        String removedAds = context != null ? context.getString(R.string.remove_ads) : null;
        if (removedAds == null) {
            removedAds = "Remove Ads";
        }
        list.add(new FeatureModel(removedAds, R.drawable.ic_pr_remove_ad, isShadow, color));

        String equalizerEffects = context != null ? context.getString(R.string.equalizer_effects) : null;
        if (equalizerEffects == null) {
            equalizerEffects = "Equalizer Effects";
        }
        list.add(new FeatureModel(equalizerEffects, R.drawable.ic_pr_equalizer, isShadow, color));

        String moreFeatures = context != null ? context.getString(R.string.more_upcoming_feature) : null;
        if (moreFeatures == null) {
            moreFeatures = "More Upcoming Feature";
        }
        list.add(new FeatureModel(moreFeatures, R.drawable.ic_pr_more_features, isShadow, color));

        return CollectionsKt.toList(list);
    }
}
