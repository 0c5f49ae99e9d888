/*
 * Abstract holder for a subscription plan card's views and for its bound SubscriptionModel and
 * SubscriptionPresenter. It also declares setSubscription, so a subclass can mark the model as
 * changed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel;
import presenters.SubscriptionPresenter;

public abstract class SubscriptionPlanBinding extends DataBindingBase {

    public final ImageView selectedIndicator;

    public final TextView offerBadge;

    public final TextView planText;

    public SubscriptionModel subscription;

    public SubscriptionPresenter presenter;

    public final TextView priceText;

    public final ConstraintLayout root;

    /**
     * The three text arguments go to offerBadge, priceText and planText, in that order.
     */
    public SubscriptionPlanBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 0);
        this.root = constraintLayout;
        this.selectedIndicator = imageView;
        this.offerBadge = textView;
        this.priceText = textView2;
        this.planText = textView3;
    }

    public abstract void setPresenter(SubscriptionPresenter subscriptionPresenter);

    public abstract void setSubscription(SubscriptionModel subscriptionModel);
}
