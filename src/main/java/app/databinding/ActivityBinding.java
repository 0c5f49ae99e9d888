package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the light premium screen (fragment_premium_light): back button, purchase and terms buttons, the feature and plan lists, the footer, the pro-content info and the header.
 * Views only; the background image is loaded by the binding itself.
 */
public abstract class ActivityBinding extends DataBindingBase {
    public final ImageView btnBack;
    public final TextView btnPurchase;
    public final TextView btnTermsConditions;
    public final RecyclerView recyclerFeatures;
    public final ImageView backButton;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerPlans;
    public final TextView footerText;
    public final TextView proContent;
    public final TextView headerText;

    protected ActivityBinding(Object bindingComponent, View root, ImageView btnBack, TextView btnPurchase,
            TextView btnTermsConditions, RecyclerView recyclerFeatures, ImageView backButton,
            NestedScrollView scrollView, RecyclerView recyclerPlans, TextView footerText,
            TextView proContent, TextView headerText) {
        super(bindingComponent, root, 0);
        this.btnBack = btnBack;
        this.btnPurchase = btnPurchase;
        this.btnTermsConditions = btnTermsConditions;
        this.recyclerFeatures = recyclerFeatures;
        this.backButton = backButton;
        this.scrollView = scrollView;
        this.recyclerPlans = recyclerPlans;
        this.footerText = footerText;
        this.proContent = proContent;
        this.headerText = headerText;
    }
}
