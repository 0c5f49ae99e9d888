/*
 * Binds one subscription plan card from a SubscriptionModel and routes clicks to a
 * SubscriptionPresenter. mDirtyFlags records what changed: invalidateAll sets bit 4 and
 * setPresenter sets bit 1. executeBindings reads the model only when bit 2 or 4 is set, then
 * updates the indicator and badge visibility and the price and plan texts. onClick reads presenter
 * and subscription at the moment of the click, so a new presenter needs no rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callbacks.CallbackListener;
import callbacks.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.adapters.binding.CardBindingAdapters;
import presenters.SubscriptionPresenter;

public final class SubscriptionItemBindingImpl extends SubscriptionItemBinding2 implements ClickHandler {

    public long mDirtyFlags = -1L;
    /**
     * Created once with this binding and id 1, and reused each time bit 4 attaches it to the root.
     */
    public final CallbackListener clickListener;

    public SubscriptionItemBindingImpl(View view) {
        // Five slots and no id map, so every view, root included, must be found by tag.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));
    }

    private SubscriptionItemBindingImpl(View view, Object[] objArr) {
        // The slot order differs from the argument order: slot 3 is the offer badge, slot 4 the
        // price and slot 2 the plan text.
        super((Object) null, view, (ConstraintLayout) objArr[0], (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[4], (TextView) objArr[2]);
        this.root.setTag((Object) null);
        this.selectedIndicator.setTag((Object) null);
        this.offerBadge.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.planText.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new CallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Flag bits: 1 presenter, 2 subscription, 4 initial bind
        SubscriptionModel subscriptionModel = this.subscription;
        // In this class only invalidateAll sets one of bits 2 and 4, so a newly assigned
        // subscription appears only after invalidateAll.
        String price = null;
        int selectedVisibility = View.VISIBLE;
        int offerVisibility;
        String subscriptionPlan;
        // Mask 6 covers bits 2 and 4. Right after construction the flags are 4, so 4 & 6 = 4 and
        // the model is read. After only setPresenter they are 1, so 1 & 6 = 0 and the texts and
        // visibility are left alone.
        if ((dirtyFlags & 6) != 0) {
            boolean offer;
            boolean selected;
            if (subscriptionModel != null) {
                offer = subscriptionModel.getOffer();
                subscriptionPlan = subscriptionModel.getSubscriptionPlan();
                price = subscriptionModel.getPrice();
                selected = subscriptionModel.getSelected();
            } else {
                // With a null model both texts are cleared, and the badge and indicator are
                // hidden.
                subscriptionPlan = null;
                price = null;
                selected = false;
                offer = false;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= offer ? 16 : 8;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= selected ? 64 : 32;
            }
            // INVISIBLE: a hidden badge or indicator still
            // keeps its space in the layout.
            offerVisibility = offer ? View.VISIBLE : View.INVISIBLE;
            selectedVisibility = selected ? View.VISIBLE : View.INVISIBLE;
        } else {
            subscriptionPlan = null;
            offerVisibility = View.VISIBLE;
        }
        // Only bit 4 attaches the listener, so a pass caused by other bits keeps the listener
        // already set.
        if ((dirtyFlags & 4) != 0) {
            CardBindingAdapters.setClickListener(this.root, this.clickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            this.selectedIndicator.setVisibility(selectedVisibility);
            this.offerBadge.setVisibility(offerVisibility);
            TextViewBindingAdapter.setText(this.priceText, price);
            TextViewBindingAdapter.setText(this.planText, subscriptionPlan);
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
            // Value 4 replaces any pending bits, and bit 4 alone still triggers the model read and
            // the listener attach.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setPresenter(SubscriptionPresenter subscriptionPresenter) {
        this.presenter = subscriptionPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Bit 1 on its own makes the next pass skip both the model read and the listener work.
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void onClick() {
        // A null presenter drops the click, while a null subscription is passed on unchanged.
        SubscriptionPresenter subscriptionPresenter = this.presenter;
        SubscriptionModel subscriptionModel = this.subscription;
        if (subscriptionPresenter != null) {
            subscriptionPresenter.onSubscriptionSelected(subscriptionModel);
        }
    }
}
