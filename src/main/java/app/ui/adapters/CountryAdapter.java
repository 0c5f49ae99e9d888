package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p0_2;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters.CountryViewHolder;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.CountryModel;

import app.databinding.CountryItemBaseBinding;
import app.databinding.CountryItemBinding;
import colors.AppColors;
import listeners.CountryListener;
import utils.ContextDrawableUtils;

public final class CountryAdapter extends p0_2 {
   public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(2);
   public final CountryListener listener;

   public CountryAdapter(CountryListener mListener) {
      super(DIFF_CALLBACK);
      this.listener = mListener;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      CountryViewHolder holder = (CountryViewHolder)viewHolder;
      // The item must be a CountryModel, and holder.binding must be the CountryItemBinding made in
      // onCreateViewHolder.
      CountryModel model = (CountryModel)this.b(position);
      CountryItemBinding itemBinding = (CountryItemBinding)holder.binding;
      itemBinding.model = model;
      // Bit 0 is ORed in under the binding's monitor, which keeps other set bits. t and P follow.
      synchronized (itemBinding) {
         itemBinding.dirtyFlags |= 1L;
      }
      itemBinding.t();
      itemBinding.P();
      // Both branches set a background because holders are reused. Setting only one would let a
      // recycled row show the previous row's selection.
      if (model.getSelected()) {
         CountryItemBaseBinding binding = holder.binding;
         Object lock = AppColors.lock;
         binding.container.setBackground(ContextDrawableUtils.getDrawable(binding.g.getContext(), R.drawable.bg_language_selected_item));
      } else {
         CountryItemBaseBinding binding = holder.binding;
         Object lock = AppColors.lock;
         binding.container.setBackground(ContextDrawableUtils.getDrawable(binding.g.getContext(), R.drawable.bg_language_item));
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      androidx.databinding.e_2 inflated = androidx.databinding.b_2.c(inflater, R.layout.item_language_country, parent);
      CountryItemBaseBinding binding = (CountryItemBaseBinding)inflated;
      // The holder receives this adapter as well as the binding.
      return new CountryViewHolder(this, binding);
   }
}
