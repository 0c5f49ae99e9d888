/*
 * Shows SubscriptionModel plans on the light premium screen. Selected plans get view type 2 and
 * item_premium_light_large; the rest get type 1 and item_premium_light. Binding branches on the
 * binding class, gives the row its model and callback, and paints the card with a light drawable.
 * Diffing uses type 4: rows match only when the models are equal, and content counts as unchanged
 * while the plans match.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.premium.PremiumLightFragment;

import app.databinding.PremiumLightItemBinding;
import app.databinding.SubscriptionItemBindingBase;
import app.databinding.SubscriptionPlanBindingBase;
import androidx.core.content.ContextCompat;
import presenters.SubscriptionPresenter;

public final class PremiumLightAdapter extends ListAdapter {
   public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(4);
   /**
    * The constructor takes the fragment, which must implement SubscriptionPresenter; every row
    * receives it through setCallback.
    */
   public final SubscriptionPresenter listener;

   public PremiumLightAdapter(PremiumLightFragment mListener) {
      super(DIFF_CALLBACK);
      this.listener = mListener;
   }

   @Override
   public int getItemViewType(int position) {
      // Negating the selected flag: unselected plans return 1, selected plans return 2.
      // onCreateViewHolder reads this value to choose a layout.
      return ((SubscriptionModel)getCurrentList().get(position)).getSelected() ^ true ? 1 : 2;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      SubscriptionModel model = (SubscriptionModel)this.getItem(position);
      androidx.viewbinding.ViewBinding binding = ((PremiumLightViewHolder)holder).binding;
      // Standard rows: the model is written straight into PremiumLightItemBinding's field, so
      // dirty bit 2 is raised under its lock before the rebind is requested.
      if (binding instanceof SubscriptionItemBindingBase) {
         SubscriptionItemBindingBase itemBinding = (SubscriptionItemBindingBase)binding;
         PremiumLightItemBinding implBinding = (PremiumLightItemBinding)itemBinding;
         implBinding.subscription = model;
         synchronized (implBinding) {
            implBinding.dirtyFlags |= 2L;
         }
         implBinding.notifyChange();
         implBinding.requestRebind();
         itemBinding.setCallback(this.listener);
         // The card's background is set whether the plan is selected or not, so a recycled card
         // never keeps a stale selected look.
         if (model.getSelected()) {
            itemBinding.card.setBackground(ContextCompat.getDrawable(itemBinding.getRoot().getContext(), R.drawable.bg_prem_light_selected_item));
         } else {
            itemBinding.card.setBackground(ContextCompat.getDrawable(itemBinding.getRoot().getContext(), R.drawable.bg_prem_light_item));
         }
      } else if (binding instanceof SubscriptionPlanBindingBase) {
         SubscriptionPlanBindingBase planBinding = (SubscriptionPlanBindingBase)binding;
         planBinding.setSubscription(model);
         planBinding.setCallback(this.listener);
         if (model.getSelected()) {
            planBinding.card.setBackground(ContextCompat.getDrawable(planBinding.getRoot().getContext(), R.drawable.bg_prem_light_selected_item));
         } else {
            planBinding.card.setBackground(ContextCompat.getDrawable(planBinding.getRoot().getContext(), R.drawable.bg_prem_light_item));
         }
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      androidx.databinding.ViewDataBinding binding;
      // Type 2 inflates the large layout; every other value inflates the standard one.
      if (viewType == 2) {
         binding = (SubscriptionPlanBindingBase)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_premium_light_large, parent, false);
      } else {
         binding = (SubscriptionItemBindingBase)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_premium_light, parent, false);
      }

      return new PremiumLightViewHolder(binding);
   }
}
