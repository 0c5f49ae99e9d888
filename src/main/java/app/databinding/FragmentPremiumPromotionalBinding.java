package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the promotional premium screen (fragment_premium_promotional): back button, purchase and terms buttons, the feature and plan lists, the footer and the active-subscription info.
 * Views only; the background image is loaded by the binding itself.
 */
public abstract class FragmentPremiumPromotionalBinding extends DataBindingBase {
    public final ImageView btnBack;
    public final TextView btnPurchase;
    public final TextView btnTermsConditions;
    public final RecyclerView featureRecyclerView;
    public final ImageView background;
    public final NestedScrollView scrollView;
    public final RecyclerView planRecyclerView;
    public final TextView footerText;
    public final TextView activeSubscription;

    protected FragmentPremiumPromotionalBinding(Object bindingComponent, View root, ImageView btnBack, TextView btnPurchase,
            TextView btnTermsConditions, RecyclerView featureRecyclerView, ImageView background,
            NestedScrollView scrollView, RecyclerView planRecyclerView, TextView footerText,
            TextView activeSubscription) {
        super(bindingComponent, root, 0);
        this.btnBack = btnBack;
        this.btnPurchase = btnPurchase;
        this.btnTermsConditions = btnTermsConditions;
        this.featureRecyclerView = featureRecyclerView;
        this.background = background;
        this.scrollView = scrollView;
        this.planRecyclerView = planRecyclerView;
        this.footerText = footerText;
        this.activeSubscription = activeSubscription;

    }
}
