/*
 * Shows SubscriptionModel plans on the dark premium screen. Selected plans get view type 2 and the
 * large layout; the rest get type 1 and the standard layout. onBindViewHolder tells the two apart
 * by binding class, then fills in the model, hands over the presenter and sets a dark background.
 * Diffing uses type 3: rows are keyed by plan and compared by full equality. Because the view type
 * follows the selected flag, a row whose selection changes needs a new view holder before its
 * layout changes.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.premium.PremiumDarkFragment;

import app.databinding.SubscriptionItemBinding2;
import app.databinding.SubscriptionItemBindingImpl;
import app.databinding.SubscriptionPlanBinding;
import androidx.core.content.ContextCompat;
import presenters.SubscriptionPresenter;

public final class PremiumDarkAdapter extends ListAdapter {
   public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(3);
   /**
    * The constructor stores the fragment here, so that fragment type must implement
    * SubscriptionPresenter. Every row gets this same object.
    */
   public final SubscriptionPresenter listener;

   public PremiumDarkAdapter(PremiumDarkFragment mListener) {
      super(DIFF_CALLBACK);
      this.listener = mListener;
   }

   @Override
   public int getItemViewType(int position) {
      // XOR with true negates the flag. Example: an unselected plan gives false ^ true = true, so
      // type 1 (standard layout); a selected plan gives type 2 (large layout).
      return ((SubscriptionModel)getCurrentList().get(position)).getSelected() ^ true ? 1 : 2;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      SubscriptionModel model = (SubscriptionModel)this.getItem(position);
      androidx.viewbinding.ViewBinding binding = ((PremiumDarkViewHolder)holder).binding;
      // Standard rows: the model goes into the impl's field directly, so dirty bit 2 is raised by
      // hand before the rebind; the presenter is set through its setter.
      if (binding instanceof SubscriptionItemBinding2) {
         SubscriptionItemBinding2 itemBinding = (SubscriptionItemBinding2)binding;
         SubscriptionItemBindingImpl implBinding = (SubscriptionItemBindingImpl)itemBinding;
         implBinding.subscription = model;
         synchronized (implBinding) {
            implBinding.mDirtyFlags |= 2L;
         }
         implBinding.notifyChange();
         implBinding.requestRebind();
         itemBinding.setPresenter(this.listener);
         // The background is set in both cases because recycled views keep the last drawable they
         // were given.
         if (model.getSelected()) {
            itemBinding.root.setBackground(ContextCompat.getDrawable(itemBinding.getRoot().getContext(), R.drawable.bg_prem_dark_selected_item));
         } else {
            itemBinding.root.setBackground(ContextCompat.getDrawable(itemBinding.getRoot().getContext(), R.drawable.bg_prem_dark_item));
         }
      } else if (binding instanceof SubscriptionPlanBinding) {
         SubscriptionPlanBinding planBinding = (SubscriptionPlanBinding)binding;
         planBinding.setSubscription(model);
         planBinding.setPresenter(this.listener);
         if (model.getSelected()) {
            planBinding.root.setBackground(ContextCompat.getDrawable(planBinding.getRoot().getContext(), R.drawable.bg_prem_dark_selected_item));
         } else {
            planBinding.root.setBackground(ContextCompat.getDrawable(planBinding.getRoot().getContext(), R.drawable.bg_prem_dark_item));
         }
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      androidx.databinding.ViewDataBinding binding;
      // Must agree with getItemViewType. Only type 2 gets the large layout, so any other type
      // value gets the standard one.
      if (viewType == 2) {
         binding = (SubscriptionPlanBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_premium_dark_large, parent, false);
      } else {
         binding = (SubscriptionItemBinding2)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_premium_dark, parent, false);
      }

      return new PremiumDarkViewHolder(binding);
   }
}
