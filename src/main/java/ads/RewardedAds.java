package ads;

/** The equalizer's rewarded ad loader under the name the equalizer uses (see app.ads.RewardedAdLoader). */
public class RewardedAds extends app.ads.RewardedAdLoader {
}
