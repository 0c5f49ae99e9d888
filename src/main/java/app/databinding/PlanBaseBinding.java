/*
 * Declares the views shared by subscription-plan item bindings: the plan layout, the selected
 * icon, the offer label, and the price and plan texts. It also holds the model the item shows and
 * the presenter it reports to.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel;

import presenters.SubscriptionPresenter;

public abstract class PlanBaseBinding extends DataBindingBase {
   public final ConstraintLayout planLayout;
   public final ImageView selectedIcon;
   public final TextView offerLabel;
   public final TextView priceText;
   public final TextView planText;
   public SubscriptionModel model;
   public SubscriptionPresenter presenter;

   public PlanBaseBinding(Object bindingComponent, View root, ConstraintLayout planLayout, ImageView selectedIcon,
         TextView offerLabel, TextView priceText, TextView planText) {
      super(bindingComponent, root, 0);
      this.planLayout = planLayout;
      this.selectedIcon = selectedIcon;
      this.offerLabel = offerLabel;
      this.priceText = priceText;
      this.planText = planText;
   }

   /**
    * Subclasses store the presenter and flag it dirty; PlanBinding reads it when the plan layout
    * is clicked.
    */
   public abstract void setPresenter(SubscriptionPresenter presenter);
}
