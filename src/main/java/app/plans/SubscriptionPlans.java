package app.plans;

import android.content.Context;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.b_2;
import z9.j_2;

/**
 * Holds the price, enabled flag and badge resource for each plan. Callers set these public fields
 * before calling buildSubscriptionList.
 */
public final class SubscriptionPlans {
    public String monthlyPrice;
    public boolean lifetimeEnabled;
    public String lifetimePrice;
    public int monthlyBadgeRes;
    public boolean yearlyEnabled;
    public String yearlyPrice;
    public int yearlyBadgeRes;
    public boolean monthlyEnabled;
    public int lifetimeBadgeRes;

    /**
     * These prices are used until real ones are assigned. Enabled flags start false and badge
     * resources start at 0.
     */
    public SubscriptionPlans() {
        this.monthlyPrice = "$1.99";
        this.yearlyPrice = "$5.77";
        this.lifetimePrice = "Rs 2750";
    }

    /**
     * Builds the rows in a fixed order: yearly, monthly, lifetime. Exactly one row is selected:
     * the first whose getSubscriptionPlan() matches selectedPlan, or yearly at index 0.
     */
    public final List buildSubscriptionList(Context context, String selectedPlan) {
        b_2.m(selectedPlan, "plan");

        ArrayList<SubscriptionModel> plans = new ArrayList<>();

        // Yearly
        String yearlyText = context != null ? context.getString(R.string.plan_yearly) : null;
        if (yearlyText == null) {
            yearlyText = "Yearly";
        }
        // Only yearly passes true as the fourth argument, and only lifetime passes true as the
        // third.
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
            // The match runs against the model's plan value, so selectedPlan must use the same
            // text, localized or fallback.
            if (b_2.d(plans.get(i).getSubscriptionPlan(), selectedPlan)) {
                foundIndex = i;
                break;
            }
        }

        if (foundIndex != -1 && !plans.isEmpty() && foundIndex < plans.size()) {
            plans.get(foundIndex).setSelected(true);
        } else {
            plans.get(0).setSelected(true);
        }

        return j_2.i0(plans);
    }
}
