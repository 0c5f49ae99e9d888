/*
 * Shows CountryModel rows from item_language_country. The diff callback uses type 2, which no
 * switch names, so other items compare by plain equality. Each bind puts the model into the
 * binding, raises its dirty bit and asks for a rebind, then picks the container background from
 * the model's selected flag. The view holder receives the adapter itself, not just the binding.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters.CountryViewHolder;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.CountryModel;

import app.databinding.CountryItemBaseBinding;
import app.databinding.CountryItemBinding;
import androidx.core.content.ContextCompat;
import listeners.CountryListener;

public final class CountryAdapter extends ListAdapter {
   public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(2);
   /**
    * Given once at construction and never reassigned.
    */
   public final CountryListener listener;

   public CountryAdapter(CountryListener mListener) {
      super(DIFF_CALLBACK);
      this.listener = mListener;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      CountryViewHolder holder = (CountryViewHolder)viewHolder;
      CountryModel model = (CountryModel)this.getItem(position);
      // Assumes the holder's binding is a CountryItemBinding, so the model field and dirty flags
      // can be written directly.
      CountryItemBinding itemBinding = (CountryItemBinding)holder.binding;
      itemBinding.country = model;
      // Dirty bit 1 goes with the model field. It is raised under the binding's lock so the rebind
      // that follows reads the new country.
      synchronized (itemBinding) {
         itemBinding.mDirtyFlags |= 1L;
      }
      itemBinding.notifyChange();
      itemBinding.requestRebind();
      // Both branches set a background because recycled rows keep the previous item's drawable;
      // skipping the unselected case would leave an old highlight on screen.
      if (model.getSelected()) {
         CountryItemBaseBinding binding = holder.binding;
         binding.container.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.bg_language_selected_item));
      } else {
         CountryItemBaseBinding binding = holder.binding;
         binding.container.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.bg_language_item));
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      androidx.databinding.ViewDataBinding inflated = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_language_country, parent, false);
      CountryItemBaseBinding binding = (CountryItemBaseBinding)inflated;
      // Passes this adapter along with the binding.
      return new CountryViewHolder(this, binding);
   }
}
