package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the dark premium screen (fragment_premium_dark): back button, purchase and terms buttons, the feature and plan lists, the footer, the active-plan info and the title.
 * Views only; the background image is loaded by the binding itself.
 */
public abstract class PremiumDarkBinding extends DataBindingBase {
    public final ImageView btnBack;
    public final TextView btnPurchase;
    public final TextView btnTermsConditions;
    public final RecyclerView featureRecycler;
    public final ImageView premiumBackground;
    public final NestedScrollView scrollView;
    public final RecyclerView subscriptionRecycler;
    public final TextView footerText;
    public final TextView premiumInfo;
    public final TextView titleText;

    protected PremiumDarkBinding(Object bindingComponent, View root, ImageView btnBack, TextView btnPurchase,
            TextView btnTermsConditions, RecyclerView featureRecycler, ImageView premiumBackground,
            NestedScrollView scrollView, RecyclerView subscriptionRecycler, TextView footerText,
            TextView premiumInfo, TextView titleText) {
        super(bindingComponent, root, 0);
        this.btnBack = btnBack;
        this.btnPurchase = btnPurchase;
        this.btnTermsConditions = btnTermsConditions;
        this.featureRecycler = featureRecycler;
        this.premiumBackground = premiumBackground;
        this.scrollView = scrollView;
        this.subscriptionRecycler = subscriptionRecycler;
        this.footerText = footerText;
        this.premiumInfo = premiumInfo;
        this.titleText = titleText;
    }
}
