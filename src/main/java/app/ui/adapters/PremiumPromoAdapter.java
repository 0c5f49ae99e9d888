/*
 * Shows SubscriptionModel plans on the promotional premium screen, reusing the dark item
 * backgrounds. Selected plans get view type 2 and inflate item_premium_promo_large as a
 * SubscriptionItemBinding; the rest get type 1 and item_premium_promo as a PlanBaseBinding.
 * Binding tells the two apart by class. Type 5 has no case of its own in the diff callback, so the
 * defaults apply: rows are keyed by plan and compared by full equality.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.premium.PremiumPromotionalFragment;

import app.databinding.PlanBaseBinding;
import app.databinding.PlanBinding;
import app.databinding.SubscriptionItemBinding;
import androidx.core.content.ContextCompat;
import presenters.SubscriptionPresenter;

public final class PremiumPromoAdapter extends ListAdapter {
   public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(5);
   /**
    * Stored from the fragment passed in, which must implement SubscriptionPresenter. Standard rows
    * get it through setPresenter, large rows through setViewModel.
    */
   public final SubscriptionPresenter listener;

   public PremiumPromoAdapter(PremiumPromotionalFragment mListener) {
      super(DIFF_CALLBACK);
      this.listener = mListener;
   }

   @Override
   public int getItemViewType(int position) {
      // Unselected plans return 1 and selected plans return 2, the value onCreateViewHolder
      // checks.
      return ((SubscriptionModel)getCurrentList().get(position)).getSelected() ^ true ? 1 : 2;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      SubscriptionModel model = (SubscriptionModel)this.getItem(position);
      androidx.viewbinding.ViewBinding binding = ((PremiumPromoViewHolder)holder).binding;
      // Standard rows: PlanBinding's model field is written directly, so dirty bit 2 is raised
      // under its lock before notifyChange and requestRebind.
      if (binding instanceof PlanBaseBinding) {
         PlanBaseBinding planBaseBinding = (PlanBaseBinding)binding;
         PlanBinding planBinding = (PlanBinding)planBaseBinding;
         planBinding.model = model;
         synchronized (planBinding) {
            planBinding.dirtyFlags |= 2L;
         }
         planBinding.notifyChange();
         planBinding.requestRebind();
         planBaseBinding.setPresenter(this.listener);
         // Both outcomes set planLayout's background so recycled rows drop their previous state.
         if (model.getSelected()) {
            planBaseBinding.planLayout.setBackground(ContextCompat.getDrawable(planBaseBinding.getRoot().getContext(), R.drawable.bg_prem_dark_selected_item));
         } else {
            planBaseBinding.planLayout.setBackground(ContextCompat.getDrawable(planBaseBinding.getRoot().getContext(), R.drawable.bg_prem_dark_item));
         }
      } else if (binding instanceof SubscriptionItemBinding) {
         SubscriptionItemBinding itemBinding = (SubscriptionItemBinding)binding;
         itemBinding.setSubscription(model);
         itemBinding.setViewModel(this.listener);
         if (model.getSelected()) {
            itemBinding.rootView.setBackground(ContextCompat.getDrawable(itemBinding.getRoot().getContext(), R.drawable.bg_prem_dark_selected_item));
         } else {
            itemBinding.rootView.setBackground(ContextCompat.getDrawable(itemBinding.getRoot().getContext(), R.drawable.bg_prem_dark_item));
         }
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      androidx.databinding.ViewDataBinding binding;
      // For type 2 the large layout is cast to SubscriptionItemBinding, the class onBindViewHolder
      // checks second.
      if (viewType == 2) {
         binding = (SubscriptionItemBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_premium_promo_large, parent, false);
      } else {
         binding = (PlanBaseBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_premium_promo, parent, false);
      }

      return new PremiumPromoViewHolder(binding);
   }
}
