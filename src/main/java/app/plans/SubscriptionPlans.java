/*
 * Holds configurable prices, enabled flags and badge drawables for subscription plans, and turns
 * them into the rows of a plan picker. Callers set the public fields first, since
 * buildSubscriptionList reads them only when it runs. The list holds yearly, monthly and lifetime
 * rows in that order, with exactly one marked selected.
 */
package app.plans;

import android.content.Context;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPlans {
    /**
     * Prices are display strings passed to the rows as given, with no parsing; the constructor
     * fills three defaults and leaves the half-yearly price null.
     */
    public String monthlyPrice;
    public boolean lifetimeEnabled;
    public String lifetimePrice;
    /**
     * Badge fields start at 0 and enabled flags at false until a caller sets them.
     */
    public int monthlyBadgeRes;
    public boolean yearlyEnabled;
    public String yearlyPrice;
    public int yearlyBadgeRes;
    public boolean monthlyEnabled;
    public int lifetimeBadgeRes;
    public String halfYearlyPrice;
    public boolean halfYearlyEnabled;
    public int halfYearlyBadgeRes;

    // The dark screen names the half-yearly values "semiYearly"; these accessors reach the same fields.
    public String getSemiYearlyPrice() { return halfYearlyPrice; }
    public void setSemiYearlyPrice(String price) { this.halfYearlyPrice = price; }
    public boolean getSemiYearlyEnabled() { return halfYearlyEnabled; }
    public void setSemiYearlyEnabled(boolean enabled) { this.halfYearlyEnabled = enabled; }
    public int getSemiYearlyBadgeRes() { return halfYearlyBadgeRes; }
    public void setSemiYearlyBadgeRes(int badgeRes) { this.halfYearlyBadgeRes = badgeRes; }

    public SubscriptionPlans() {
        this.monthlyPrice = "$1.99";
        this.yearlyPrice = "$5.77";
        this.lifetimePrice = "Rs 2750";
    }

    public final List<SubscriptionModel> buildSubscriptionList(Context context, String selectedPlan) {
        // Kotlin's parameter check throws on a null plan name, reporting it as "plan".
        Intrinsics.checkNotNullParameter(selectedPlan, "plan");

        ArrayList<SubscriptionModel> plans = new ArrayList<>();

        // Yearly
        String yearlyText = context != null ? context.getString(R.string.plan_yearly) : null;
        if (yearlyText == null) {
            yearlyText = "Yearly";
        }
        // The three boolean arguments differ only by row: the lifetime row sets the first, the
        // yearly row the second, and the monthly row none.
        plans.add(new SubscriptionModel(
                yearlyText,
                this.yearlyPrice,
                false,
                true,
                false,
                this.yearlyEnabled,
                this.yearlyBadgeRes
        ));

        // Monthly
        String monthlyText = context != null ? context.getString(R.string.plan_monthly) : null;
        if (monthlyText == null) {
            monthlyText = "Monthly";
        }
        plans.add(new SubscriptionModel(
                monthlyText,
                this.monthlyPrice,
                false,
                false,
                false,
                this.monthlyEnabled,
                this.monthlyBadgeRes
        ));

        // Lifetime
        String lifetimeText = context != null ? context.getString(R.string.lifetime) : null;
        if (lifetimeText == null) {
            lifetimeText = "Lifetime";
        }
        plans.add(new SubscriptionModel(
                lifetimeText,
                this.lifetimePrice,
                true,
                false,
                false,
                this.lifetimeEnabled,
                this.lifetimeBadgeRes
        ));

        int foundIndex = -1;
        for (int i = 0; i < plans.size(); i++) {
            // Compares each row's plan value with selectedPlan by equals, and the first equal row
            // wins.
            if (Intrinsics.areEqual(plans.get(i).getSubscriptionPlan(), selectedPlan)) {
                foundIndex = i;
                break;
            }
        }

        if (foundIndex != -1 && !plans.isEmpty() && foundIndex < plans.size()) {
            plans.get(foundIndex).setSelected(true);
        } else {
            // A plan name that matches no row selects the first row, yearly.
            plans.get(0).setSelected(true);
        }

        return CollectionsKt.toList(plans);
    }
}
