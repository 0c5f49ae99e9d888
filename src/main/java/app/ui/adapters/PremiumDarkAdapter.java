package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p0_2;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.premium.PremiumDarkFragment;

import app.databinding.SubscriptionItemBinding2;
import app.databinding.SubscriptionItemBindingImpl;
import app.databinding.SubscriptionPlanBinding;
import colors.AppColors;
import presenter.SubscriptionPresenter;
import utils.ContextDrawableUtils;

public final class PremiumDarkAdapter extends p0_2 {
   public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(3);
   public final SubscriptionPresenter listener;

   public PremiumDarkAdapter(PremiumDarkFragment mListener) {
      super(DIFF_CALLBACK);
      this.listener = mListener;
   }

   @Override
   public int getItemViewType(int position) {
      // A selected plan gets view type 2 and the large layout, any other gets 1. For example,
      // selected true gives true ^ true = false, which gives 2.
      return ((SubscriptionModel)a.f.get(position)).getSelected() ^ true ? 1 : 2;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      SubscriptionModel model = (SubscriptionModel)this.b(position);
      u3.a_2 binding = ((PremiumDarkViewHolder)holder).binding;
      // This is the small layout's binding, and its class must match the cast used for viewType 1.
      if (binding instanceof SubscriptionItemBinding2) {
         SubscriptionItemBinding2 itemBinding = (SubscriptionItemBinding2)binding;
         SubscriptionItemBindingImpl implBinding = (SubscriptionItemBindingImpl)itemBinding;
         implBinding.model = model;
         synchronized (implBinding) {
            // Here bit 1 (value 2) is ORed in rather than bit 0, under the binding's monitor. t
            // and P follow.
            implBinding.dirtyFlags |= 2L;
         }
         implBinding.t();
         implBinding.P();
         // The presenter is set on every bind, since the holder may have served another row.
         itemBinding.setPresenter(this.listener);
         // Both backgrounds are set explicitly so a reused view never keeps the other state.
         if (model.getSelected()) {
            Object lock = AppColors.lock;
            itemBinding.root.setBackground(ContextDrawableUtils.getDrawable(itemBinding.g.getContext(), R.drawable.bg_prem_dark_selected_item));
         } else {
            Object lock = AppColors.lock;
            itemBinding.root.setBackground(ContextDrawableUtils.getDrawable(itemBinding.g.getContext(), R.drawable.bg_prem_dark_item));
         }
      } else if (binding instanceof SubscriptionPlanBinding) {
         SubscriptionPlanBinding planBinding = (SubscriptionPlanBinding)binding;
         planBinding.setModel(model);
         planBinding.setPresenter(this.listener);
         if (model.getSelected()) {
            Object lock = AppColors.lock;
            planBinding.root.setBackground(ContextDrawableUtils.getDrawable(planBinding.g.getContext(), R.drawable.bg_prem_dark_selected_item));
         } else {
            Object lock = AppColors.lock;
            planBinding.root.setBackground(ContextDrawableUtils.getDrawable(planBinding.g.getContext(), R.drawable.bg_prem_dark_item));
         }
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      androidx.databinding.e_2 binding;
      // viewType 2 comes only from selected plans, and any other value gets the small layout.
      if (viewType == 2) {
         binding = (SubscriptionPlanBinding)androidx.databinding.b_2.c(inflater, R.layout.item_premium_dark_large, parent);
      } else {
         binding = (SubscriptionItemBinding2)androidx.databinding.b_2.c(inflater, R.layout.item_premium_dark, parent);
      }

      return new PremiumDarkViewHolder(binding);
   }
}
