/*
 * Binds one subscription plan card: plan name, price, a price colour set by the selected flag,
 * popular and offer badges, and a card click listener that reports the plan to a
 * SubscriptionPresenter. executeBindings applies plan values when bit 2 or 4 is set and attaches
 * the listener when bit 4 is set. invalidateAll sets 4 and setCallback sets 1. onClick reads the
 * callback and subscription fields at click time, so a new callback takes effect on the next click
 * without any view being rebound.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.adapters.binding.CardBindingAdapters;
import presenters.SubscriptionPresenter;
import callbacks.CallbackListener;
import callbacks.ClickHandler;

/**
 * Implementing ClickHandler lets the CallbackListener built in the constructor be given this
 * binding; onClick is the handler method.
 */
public final class PremiumLightItemBinding extends SubscriptionItemBindingBase implements ClickHandler {

    public long dirtyFlags = ~0L;

    /**
     * Created once per binding and reused on every listener pass, so the card keeps the same
     * listener object.
     */
    public final CallbackListener clickListener;

    public PremiumLightItemBinding(View view) {
        // Six slots with no id table; all six views are kept.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, null));
    }

    private PremiumLightItemBinding(View view, Object[] bindings) {
        // Slot 1 becomes card and slot 0 root; slots 5, 3, 4 and 2 become the popular badge, offer
        // badge, price and plan text, in that order.
        super(null, view,
                ((ConstraintLayout) bindings[1]),
                ((ConstraintLayout) bindings[0]),
                ((TextView) bindings[5]),
                ((TextView) bindings[3]),
                ((TextView) bindings[4]),
                ((TextView) bindings[2])
        );

        card.setTag(null);
        root.setTag(null);
        popularBadge.setTag(null);
        offerBadge.setTag(null);
        priceText.setTag(null);
        planText.setTag(null);

        view.setTag(R.id.dataBinding, this);

        // Assigned before invalidateAll, so the listener exists before any bind that call
        // schedules.
        clickListener = new CallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SubscriptionModel localSubscription;

        localSubscription = subscription;

        int localPopularVisibleViewGONEColorYellowColorPremiumTextColorAndroidVisibilityView0VISIBLE = 0;
        int localSelectedVisibleViewGONEColorYellowColorPremiumTextColorAndroidVisibilityView0VISIBLE = 0;
        String localSubscriptionPrice = null;
        int localOfferVisibleViewGONEColorYellowColorPremiumTextColorAndroidVisibilityView0VISIBLE = 0;
        String localSubscriptionSubscriptionPlan = null;
        boolean localPopularBoolean = false;
        boolean localSelectedBoolean = false;
        boolean localOfferBoolean = false;

        // Mask 6 covers bits 2 and 4. Example: after invalidateAll the flags are 4 and 4 & 6 = 4,
        // so the plan is read. After only setCallback they are 1 and 1 & 6 = 0, so nothing is read
        // or applied.
        if ((localDirtyFlags & 6) != 0) {



                // With a null subscription every flag stays false and both strings stay null: both
                // badges are hidden, the price uses premium_text_color, and both texts are
                // cleared.
                if (localSubscription != null) {
                    // read subscription.subscriptionPlan
                    localSubscriptionSubscriptionPlan = localSubscription.getSubscriptionPlan();
                    // read subscription.popular
                    localPopularBoolean = localSubscription.getPopular();
                    // read subscription.selected
                    localSelectedBoolean = localSubscription.getSelected();
                    // read subscription.offer
                    localOfferBoolean = localSubscription.getOffer();
                    // read subscription.price
                    localSubscriptionPrice = localSubscription.getPrice();
                }

            if ((localDirtyFlags & 6) != 0) {
                        if (localOfferBoolean) {
                                // Branch bits go into the local copy only: offer 16 or 8, popular
                                // 256 or 128, selected 64 or 32.
                                localDirtyFlags |= 16;
                        } else {
                                localDirtyFlags |= 8;
                        }
            }
            if ((localDirtyFlags & 6) != 0) {
                        if (localPopularBoolean) {
                                localDirtyFlags |= 256;
                        } else {
                                localDirtyFlags |= 128;
                        }
            }
            if ((localDirtyFlags & 6) != 0) {
                        if (localSelectedBoolean) {
                                localDirtyFlags |= 64;
                        } else {
                                localDirtyFlags |= 32;
                        }
            }
                // read subscription.offer ? View.VISIBLE : View.INVISIBLE
                localOfferVisibleViewGONEColorYellowColorPremiumTextColorAndroidVisibilityView0VISIBLE = ((localOfferBoolean) ? (View.VISIBLE) : (View.INVISIBLE));
                // read subscription.popular ? View.VISIBLE : View.INVISIBLE
                localPopularVisibleViewGONEColorYellowColorPremiumTextColorAndroidVisibilityView0VISIBLE = ((localPopularBoolean) ? (View.VISIBLE) : (View.INVISIBLE));
                // read subscription.selected ? @color/yellow : @color/premium_text_color
                localSelectedVisibleViewGONEColorYellowColorPremiumTextColorAndroidVisibilityView0VISIBLE = ((localSelectedBoolean) ? (ViewDataBinding.getColorFromResource(priceText, R.color.yellow)) : (ViewDataBinding.getColorFromResource(priceText, R.color.premium_text_color)));
        }
        // Only bit 4 attaches the listener again, so a pass driven by bit 2 alone updates the
        // texts without touching the card's click handler.
        if ((localDirtyFlags & 4) != 0) {

            CardBindingAdapters.setClickListener(this.card, clickListener);
        }
        if ((localDirtyFlags & 6) != 0) {

            // INVISIBLE rather than GONE keeps each badge's space in the layout, so hiding a badge
            // does not move the other views.
            this.popularBadge.setVisibility(localPopularVisibleViewGONEColorYellowColorPremiumTextColorAndroidVisibilityView0VISIBLE);
            this.offerBadge.setVisibility(localOfferVisibleViewGONEColorYellowColorPremiumTextColorAndroidVisibilityView0VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, localSubscriptionPrice);
            // Example: selected true colours the price with R.color.yellow, and false with
            // R.color.premium_text_color.
            this.priceText.setTextColor(localSelectedVisibleViewGONEColorYellowColorPremiumTextColorAndroidVisibilityView0VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(planText, localSubscriptionSubscriptionPlan);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public final void invalidateAll() {

        synchronized (this) {
                    // Sets exactly bit 4, which meets both the value mask and the listener mask,
                    // so one call refreshes the whole card.
                    dirtyFlags = 1<<2;
        }


        requestRebind();
    }

    @Override
    public final void setCallback(SubscriptionPresenter callback) {
        this.callback = callback;
        synchronized(this) {
            // Bit 1 matches neither mask in executeBindings, so the rebind requested below changes
            // no view; onClick picks up the new callback by itself.
            dirtyFlags |= 1L << 0;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void onClick() {
        SubscriptionPresenter lambdaGetCallback = callback;
        SubscriptionModel localSubscription = subscription;

        // A click before any callback is set is dropped; when a callback exists, a null
        // subscription is still passed on.
        boolean hasCallback = (lambdaGetCallback) != (null);
        if (hasCallback) {
            lambdaGetCallback.onSubscriptionSelected(localSubscription);
        }
    }
}
