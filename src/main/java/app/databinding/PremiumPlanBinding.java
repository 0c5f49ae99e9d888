/*
 * Binds a premium subscription-plan card that also shows a popular badge and tints the price by
 * selection. setSubscription and setCallback store their value in the base fields and set a dirty
 * bit. executeBindings snapshots the bits, reads popular, offer, selected, price and plan from the
 * model, and updates the badges, texts and price color together. A click on the card sends the
 * current model to the stored presenter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.adapters.binding.CardBindingAdapters;

import callbacks.CallbackListener;
import callbacks.ClickHandler;
import presenters.SubscriptionPresenter;

public final class PremiumPlanBinding extends SubscriptionPlanBindingBase implements ClickHandler {
   // Bit 1: presenter changed, bit 2: model changed, bit 4: full rebind.
   public long dirtyFlags = -1L;
   public final CallbackListener clickCallback;

   public PremiumPlanBinding(View view) {
      // With no id table, only the views tagged for binding in the layout are collected, into six
      // slots.
      this(view, ViewDataBinding.mapBindings(null, view, 6, null, null));
   }

   private PremiumPlanBinding(View view, Object[] bindings) {
      super(null, view, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[5],
            (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
      card.setTag(null);
      root.setTag(null);
      popularBadge.setTag(null);
      offerBadge.setTag(null);
      priceText.setTag(null);
      planText.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // Attached to the card only when bit 4 (full rebind) is set, so it reaches the card on the
      // first pass queued by the constructor.
      clickCallback = new CallbackListener(this, 1);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      SubscriptionModel model = this.subscription;
      // Bits 2 and 4 select the model-driven updates; after setSubscription the flags include 2,
      // so a new model refreshes badges, texts and color without rebinding the click.
      long modelChanged = dirtyFlags & 6L;
      String price = null;
      int popularVisibility = View.VISIBLE;
      String subscriptionPlan;
      int priceColor;
      int offerVisibility;
      if (modelChanged != 0L) {
         boolean offer;
         boolean popular;
         boolean selected;
         if (model != null) {
            offer = model.getOffer();
            subscriptionPlan = model.getSubscriptionPlan();
            popular = model.getPopular();
            price = model.getPrice();
            selected = model.getSelected();
         } else {
            // A null model blanks both texts, hides both badges and uses the unselected price
            // color.
            subscriptionPlan = null;
            price = null;
            selected = false;
            offer = false;
            popular = false;
         }
         if (modelChanged != 0L) {
            dirtyFlags |= offer ? 16L : 8L;
         }
         if ((dirtyFlags & 6L) != 0L) {
            dirtyFlags |= popular ? 256L : 128L;
         }
         if ((dirtyFlags & 6L) != 0L) {
            dirtyFlags |= selected ? 64L : 32L;
         }
         // INVISIBLE keeps the label's space in the layout.
         offerVisibility = offer ? View.VISIBLE : View.INVISIBLE;
         if (!popular) {
            popularVisibility = View.INVISIBLE;
         }
         TextView colorView;
         int colorRes;
         if (selected) {
            colorView = this.priceText;
            colorRes = R.color.yellow;
         } else {
            colorView = this.priceText;
            colorRes = R.color.premium_text_color;
         }
         // Example: selected true resolves R.color.yellow through the price view's context;
         // selected false gives premium_text_color.
         priceColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
      } else {
         // Not applied: the update block below runs only when bit 2 or bit 4 is set.
         subscriptionPlan = null;
         offerVisibility = View.VISIBLE;
         priceColor = 0;
      }
      if ((4L & dirtyFlags) != 0L) {
         CardBindingAdapters.bindCardClick(card, clickCallback);
      }
      if ((dirtyFlags & 6L) != 0L) {
         popularBadge.setVisibility(popularVisibility);
         this.offerBadge.setVisibility(offerVisibility);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, price);
         this.priceText.setTextColor(priceColor);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(planText, subscriptionPlan);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 4L;
      }
      requestRebind();
   }

   @Override
   public final void setCallback(SubscriptionPresenter presenter) {
      // A callback change sets only bit 1, which triggers no view update; onClick reads
      // this.callback at click time.
      this.callback = presenter;
      synchronized (this) {
         dirtyFlags |= 1L;
      }
      notifyChange();
      requestRebind();
   }

   @Override
   public final void setSubscription(SubscriptionModel model) {
      this.subscription = model;
      synchronized (this) {
         dirtyFlags |= 2L;
      }
      notifyChange();
      requestRebind();
   }

   @Override
   public final void onClick() {
      SubscriptionPresenter presenter = this.callback;
      SubscriptionModel model = this.subscription;
      // Without a callback the click does nothing; the subscription passed may be null.
      if (presenter != null) {
         presenter.onSubscriptionSelected(model);
      }
   }
}
