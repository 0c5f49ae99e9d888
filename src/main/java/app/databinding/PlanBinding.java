/*
 * Binds one subscription-plan item. The model's price and plan text fill the text views, and its
 * offer and selected flags set the visibility of the offer label and the selected icon. A click
 * passes the model to the presenter. Setters and invalidateAll set dirty bits and request a
 * rebind; executeBindings takes the bits and updates only the groups they mark.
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

public final class PlanBinding extends PlanBaseBinding implements ClickHandler {
   // Bit 1: presenter changed, bit 2: model changed, bit 4: full rebind.
   public long dirtyFlags = -1L;
   public final CallbackListener clickCallback;

   public PlanBinding(View view) {
      // Passing null as the id table means only views tagged for binding in the layout are
      // collected, into five slots.
      this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));
   }

   private PlanBinding(View view, Object[] bindings) {
      super(null, view, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[3],
            (TextView) bindings[4], (TextView) bindings[2]);
      planLayout.setTag(null);
      selectedIcon.setTag(null);
      offerLabel.setTag(null);
      priceText.setTag(null);
      planText.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // Created once and reused; it is handed to bindCardClick only on a full rebind.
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
      SubscriptionModel model = this.model;
      // Bits 2 and 4 drive the text and visibility updates, so a presenter change alone (bit 1)
      // touches no view; onClick reads the presenter at click time instead.
      long modelChanged = dirtyFlags & 6L;
      String price = null;
      int selectedVisibility = View.VISIBLE;
      String subscriptionPlan;
      int offerVisibility;
      if (modelChanged != 0L) {
         boolean offer;
         boolean selected;
         // A null model shows no texts and hides both the offer label and the icon.
         if (model != null) {
            offer = model.getOffer();
            subscriptionPlan = model.getSubscriptionPlan();
            price = model.getPrice();
            selected = model.getSelected();
         } else {
            subscriptionPlan = null;
            price = null;
            selected = false;
            offer = false;
         }
         if (modelChanged != 0L) {
            dirtyFlags |= offer ? 16L : 8L;
         }
         if ((dirtyFlags & 6L) != 0L) {
            dirtyFlags |= selected ? 64L : 32L;
         }
         // Example: offer false and selected true give the offer label INVISIBLE and the icon
         // VISIBLE.
         offerVisibility = offer ? View.VISIBLE : View.INVISIBLE;
         // An unselected plan hides the icon as View.INVISIBLE, keeping its space.
         if (!selected) {
            selectedVisibility = View.INVISIBLE;
         }
      } else {
         // These values are never applied, since the update block below needs the same bits.
         subscriptionPlan = null;
         offerVisibility = View.VISIBLE;
      }
      if ((4L & dirtyFlags) != 0L) {
         CardBindingAdapters.bindCardClick(planLayout, clickCallback);
      }
      if ((dirtyFlags & 6L) != 0L) {
         selectedIcon.setVisibility(selectedVisibility);
         offerLabel.setVisibility(offerVisibility);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, price);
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
   public final void setPresenter(SubscriptionPresenter presenter) {
      this.presenter = presenter;
      synchronized (this) {
         dirtyFlags |= 1L;
      }
      notifyChange();
      requestRebind();
   }

   @Override
   public final void onClick() {
      SubscriptionPresenter presenter = this.presenter;
      SubscriptionModel model = this.model;
      // Without a presenter the click is dropped; the model passed may be null.
      if (presenter != null) {
         presenter.onSubscriptionSelected(model);
      }
   }
}
