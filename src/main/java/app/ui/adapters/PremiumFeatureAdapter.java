package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.FeatureModel;

import app.databinding.FeatureItemBinding;
import app.databinding.FeatureItemBindingBase;

public final class PremiumFeatureAdapter extends ListAdapter {
   public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(1);

   public PremiumFeatureAdapter() {
      super(DIFF_CALLBACK);
   }

   @Override
   public int getItemCount() {
      // The count is effectively endless so the list can keep scrolling, although the real items
      // are fewer. An empty list reports no items.
      return getCurrentList().isEmpty() ? 0 : Integer.MAX_VALUE;
   }

   @Override
   public long getItemId(int position) {
      // Ids equal positions, so each wrapped repeat of an item gets its own id.
      return (long)position;
   }

   /**
    * With 3 items, position 7 binds item 7 % 3 = 1. An empty list has no positions to bind.
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // the list is shown endlessly, so positions wrap around the current items
      FeatureModel model = (FeatureModel)this.getItem(position % getCurrentList().size());
      androidx.viewbinding.ViewBinding binding = ((PremiumFeatureViewHolder)holder).binding;
      if (binding instanceof FeatureItemBindingBase) {
         FeatureItemBinding featureBinding = (FeatureItemBinding)(FeatureItemBindingBase)binding;
         featureBinding.feature = model;
         // Bit 0 is set under the binding's lock before t and P are called.
         synchronized (featureBinding) {
            featureBinding.dirtyFlags |= 1L;
         }
         featureBinding.notifyChange();
         featureBinding.requestRebind();
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      FeatureItemBindingBase binding = (FeatureItemBindingBase)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_premium_feature, parent, false);
      return new PremiumFeatureViewHolder(binding);
   }
}
