/*
 * Declares the six views of a subscription card, plus the callback and subscription fields that
 * PremiumLightItemBinding reads. The views are final and set once. subscription is a plain field
 * with no setter, so assigning it changes no view until a later bind pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel;
import presenters.SubscriptionPresenter;

public abstract class SubscriptionItemBindingBase extends DataBindingBase {

    public SubscriptionPresenter callback;
    public SubscriptionModel subscription;

    public SubscriptionItemBindingBase(Object _bindingComponent, View _root, ConstraintLayout card, ConstraintLayout root, TextView popularBadge, TextView offerBadge, TextView priceText, TextView planText) {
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

    /**
     * Implementations store the presenter and mark the binding dirty; PremiumLightItemBinding's
     * version also notifies observers and requests a rebind.
     */
    public abstract void setCallback(SubscriptionPresenter callback);

}
