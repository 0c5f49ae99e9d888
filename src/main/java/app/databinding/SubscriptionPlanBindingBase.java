/*
 * Carries the same six card views and the same callback and subscription fields as
 * SubscriptionItemBindingBase, but also declares setSubscription, so a subclass must supply
 * setters for both values. The views are final and fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel;
import presenters.SubscriptionPresenter;

public abstract class SubscriptionPlanBindingBase extends DataBindingBase {

    public SubscriptionPresenter callback;
    /**
     * Read by subclasses when binding or handling clicks; writing the field directly bypasses
     * setSubscription and any dirty marking it performs.
     */
    public SubscriptionModel subscription;

    public SubscriptionPlanBindingBase(Object _bindingComponent, View _root, ConstraintLayout card, ConstraintLayout root, TextView popularBadge, TextView offerBadge, TextView priceText, TextView planText) {
        super(_bindingComponent, _root, 0
        );
        this.card = card;
        this.root = root;
        this.popularBadge = popularBadge;
        this.offerBadge = offerBadge;
        this.priceText = priceText;
        this.planText = planText;
    }

    public final ConstraintLayout card;

    public final ConstraintLayout root;

    public final TextView popularBadge;

    public final TextView offerBadge;

    public final TextView priceText;

    public final TextView planText;

    public abstract void setCallback(SubscriptionPresenter callback);
    public abstract void setSubscription(SubscriptionModel subscription);

}
