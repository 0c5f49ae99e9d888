/*
 * Abstract subscription-row binding. It exposes the root, the selected icon and three text views,
 * plus the public model and presenter fields that the subclass reads when binding and on click.
 * Assigning those fields directly skips the dirty bit and rebind that the setters in
 * SubscriptionBindingImpl add.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel;

import presenters.SubscriptionPresenter;

public abstract class SubscriptionItemBinding extends DataBindingBase {
    public final TextView offerView;
    public final TextView planView;
    public final TextView priceView;
    public final ConstraintLayout rootView;
    public final ImageView selectedIcon;
    public SubscriptionModel subscription;
    public SubscriptionPresenter viewModel;

    public SubscriptionItemBinding(Object obj, View view, ConstraintLayout rootView, ImageView selectedIcon, TextView offerView, TextView priceView, TextView planView) {
        super(obj, view, 0);
        this.rootView = rootView;
        this.selectedIcon = selectedIcon;
        this.offerView = offerView;
        this.priceView = priceView;
        this.planView = planView;
    }

    public abstract void setSubscription(SubscriptionModel subscriptionModel);

    public abstract void setViewModel(SubscriptionPresenter subscriptionPresenter);
}
