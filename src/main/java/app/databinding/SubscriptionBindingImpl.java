/*
 * Binds one subscription row to a SubscriptionModel and routes taps to a SubscriptionPresenter.
 * Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings then reads
 * the model to set the plan and price text, the offer label and the selected icon, and it attaches
 * the click callback on a full invalidation. A tap reaches onClick through mCallback1, which
 * forwards the current model to the current presenter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.adapters.binding.CardBindingAdapters;

import callbacks.CallbackListener;
import callbacks.ClickHandler;
import presenters.SubscriptionPresenter;

public final class SubscriptionBindingImpl extends SubscriptionItemBinding implements ClickHandler {
    public long mDirtyFlags = -1;
    /**
     * Built with id 1 and this binding as its handler, so clicks on the row come back to onClick.
     */
    public final CallbackListener mCallback1;

    public SubscriptionBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));
    }

    private SubscriptionBindingImpl(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        this.rootView.setTag(null);
        this.selectedIcon.setTag(null);
        this.offerView.setTag(null);
        this.priceView.setTag(null);
        this.planView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so the first pass, which sees bit 4, has a listener to
        // attach to the root.
        this.mCallback1 = new CallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SubscriptionModel subscription = this.subscription;
        // The bits are 1 for setViewModel, 2 for setSubscription and 4 for invalidateAll. For
        // example, after setSubscription the flags are 2, and 2 & 6 = 2, so the texts and
        // visibilities update.
        long subscriptionDirty = dirtyFlags & 6;
        String price = null;
        int selectedVisibility = View.VISIBLE;
        String plan;
        int offerVisibility;
        if (subscriptionDirty != 0) {
            boolean offer;
            boolean selected;
            if (subscription != null) {
                offer = subscription.getOffer();
                plan = subscription.getSubscriptionPlan();
                price = subscription.getPrice();
                selected = subscription.getSelected();
            } else {
                plan = null;
                price = null;
                selected = false;
                offer = false;
            }
            if (subscriptionDirty != 0) {
                dirtyFlags |= offer ? 16 : 8;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= selected ? 64 : 32;
            }
            // INVISIBLE keeps the hidden views' space in the layout.
            offerVisibility = offer ? View.VISIBLE : View.INVISIBLE;
            if (!selected) {
                selectedVisibility = View.INVISIBLE;
            }
        } else {
            // These defaults are never applied to views, because the update block below checks the
            // same mask that failed here.
            plan = null;
            offerVisibility = View.VISIBLE;
        }
        // The listener is attached only on a full invalidation (bit 4), not on each model change.
        // That is enough because onClick reads the fields at tap time.
        if ((4 & dirtyFlags) != 0) {
            CardBindingAdapters.setOnClick(this.rootView, this.mCallback1);
        }
        if ((6 & dirtyFlags) != 0) {
            this.selectedIcon.setVisibility(selectedVisibility);
            this.offerView.setVisibility(offerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, price);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planView, plan);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(SubscriptionPresenter subscriptionPresenter) {
        this.viewModel = subscriptionPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setSubscription(SubscriptionModel subscriptionModel) {
        this.subscription = subscriptionModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onClick() {
        // Fields are read at click time. A null presenter makes the tap do nothing, while a null
        // model is passed on as it is.
        SubscriptionPresenter viewModel = this.viewModel;
        SubscriptionModel subscriptionModel = this.subscription;
        if (viewModel != null) {
            viewModel.onSubscriptionSelected(subscriptionModel);
        }
    }
}
