/*
 * Abstract holder for one subscription plan card: the root layout, a selected indicator, an offer
 * badge, and price and plan texts. It also holds the subscription model and presenter that a
 * subclass reads when binding and on click.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel;
import presenters.SubscriptionPresenter;

public abstract class SubscriptionItemBinding2 extends DataBindingBase {

    /**
     * A public field with no setter in this class, so assigning it does not by itself mark the
     * binding dirty.
     */
    public SubscriptionModel subscription;

    public SubscriptionPresenter presenter;

    public final ConstraintLayout root;

    public final ImageView selectedIndicator;

    public final TextView offerBadge;

    public final TextView priceText;

    public final TextView planText;

    /**
     * The three text arguments go to offerBadge, priceText and planText, in that order.
     */
    public SubscriptionItemBinding2(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 0);
        this.root = constraintLayout;
        this.selectedIndicator = imageView;
        this.offerBadge = textView;
        this.priceText = textView2;
        this.planText = textView3;
    }

    public abstract void setPresenter(SubscriptionPresenter subscriptionPresenter);
}
