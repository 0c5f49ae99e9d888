/*
 * Shows equalizer presets as selectable chips. Rows come from the list given at construction:
 * getItemCount and onBindViewHolder read it, not ListAdapter's current list. Each bind shows or
 * hides content from the purchased flag, sets the name and a click handler, then styles the row
 * from selectedPosition and one of two theme modes. Views are found by hand in onCreateViewHolder,
 * and a missing one throws. The adapter never calls notify itself, so the caller must refresh rows
 * after changing the list, selectedPosition or useStandardTheme.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.PresetModel;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.utils.PresetSelection;

import java.util.ArrayList;
import java.util.List;

import app.common.AppPrefs;
import app.databinding.DualLayoutBinding;
import java.util.Arrays;
import androidx.core.content.ContextCompat;

public final class PresetAdapter extends ListAdapter {
   public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(6);
   /**
    * The caller's list is stored as given, so later changes to it show up only after a notify
    * call.
    */
   public final ArrayList items;
   /**
    * Starts at 0, so the first preset is highlighted until the caller sets this field.
    */
   public int selectedPosition;
   /**
    * Called with the clicked row's position; it must be set before any row can be clicked.
    */
   public kotlin.jvm.functions.Function1<Integer, kotlin.Unit> selectionListener;
   /**
    * When true, only the selected and unselected preset shapes are used; when false, the look also
    * depends on the saved theme.
    */
   public boolean useStandardTheme = true;
   /**
    * Fixed-size list over all PresetSelection constants, built once per adapter.
    */
   public final List presetValues;

   public PresetAdapter(ArrayList itemList) {
      super(DIFF_CALLBACK);
      this.items = itemList;
      this.presetValues = Arrays.asList(PresetSelection.values());
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      PresetViewHolder holder = (PresetViewHolder)viewHolder;
      ArrayList items = this.items;
      boolean purchased = ((PresetModel)items.get(position)).isPurchased();
      int otherTheme = 0;
      DualLayoutBinding binding = holder.binding;
      // Visibility is set both ways so a recycled row does not keep the last preset's purchased
      // state.
      if (purchased) {
         binding.contentView.setVisibility(View.VISIBLE);
      } else {
         binding.contentView.setVisibility(View.GONE);
      }

      binding.textView.setText(((PresetModel)items.get(position)).getName());
      // The position is read when the click happens, not captured now, so it stays right after
      // moves. It is NO_POSITION (-1) if the row has already left the adapter.
      holder.itemView.setOnClickListener(v -> selectionListener.invoke(holder.getBindingAdapterPosition()));
      TextView textView = binding.textView;
      if (this.useStandardTheme) {
         if (this.selectedPosition == position) {
            holder.itemView.setBackground(ContextCompat.getDrawable(binding.getConstraintRoot().getContext(), R.drawable.ic_shape_item_preset_selected));
            textView.setTextColor(ContextCompat.getColor(binding.getConstraintRoot().getContext(), R.color.md_white_1000));
         } else {
            holder.itemView.setBackground(ContextCompat.getDrawable(binding.getConstraintRoot().getContext(), R.drawable.ic_shape_item_preset_unselect));
            textView.setTextColor(ContextCompat.getColor(binding.getConstraintRoot().getContext(), R.color.extBtnColor2GBB));
         }
      } else if (this.selectedPosition == position) {
         // otherTheme becomes 1 for any saved theme other than 0 and 6–9. Example: theme 3 gives
         // the dark-off shape with white text; theme 0 or 7 gives the select-on shape with
         // extBtnColor2GBB text.
         int theme = AppPrefs.getSelectedTheme();
         if (theme != 0) {
            switch (theme) {
               case 6:
               case 7:
               case 8:
               case 9:
                  break;
               default:
                  otherTheme = 1;
                  break;
            }
         }

         if (otherTheme != 0) {
            holder.itemView.setBackground(ContextCompat.getDrawable(binding.getConstraintRoot().getContext(), R.drawable.ic_shape_dark_off));
            textView.setTextColor(ContextCompat.getColor(binding.getConstraintRoot().getContext(), R.color.md_white_1000));
         } else {
            holder.itemView.setBackground(ContextCompat.getDrawable(binding.getConstraintRoot().getContext(), R.drawable.ic_shape_select_on));
            textView.setTextColor(ContextCompat.getColor(binding.getConstraintRoot().getContext(), R.color.extBtnColor2GBB));
         }
      } else {
         // Same theme test for unselected rows. Example: theme 3 gives the unselected preset shape
         // with grey 700 text; theme 0 or 8 gives select-off with grey 400.
         int theme = AppPrefs.getSelectedTheme();
         if (theme != 0) {
            switch (theme) {
               case 6:
               case 7:
               case 8:
               case 9:
                  break;
               default:
                  otherTheme = 1;
                  break;
            }
         }

         if (otherTheme != 0) {
            holder.itemView.setBackground(ContextCompat.getDrawable(binding.getConstraintRoot().getContext(), R.drawable.ic_shape_item_preset_unselect));
            textView.setTextColor(ContextCompat.getColor(binding.getConstraintRoot().getContext(), R.color.md_grey_700));
         } else {
            holder.itemView.setBackground(ContextCompat.getDrawable(binding.getConstraintRoot().getContext(), R.drawable.ic_shape_select_off));
            textView.setTextColor(ContextCompat.getColor(binding.getConstraintRoot().getContext(), R.color.md_grey_400));
         }
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preset_adapter, parent, false);
      // Holds the id of the next view to look up. It switches to tv_preset once the icon is found,
      // so the exception names the first view that is missing.
      int missingId = R.id.ic_king;
      ImageView kingIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.ic_king);
      if (kingIcon != null) {
         missingId = R.id.tv_preset;
         TextView presetText = (TextView)ViewBindings.findChildViewById(view, R.id.tv_preset);
         if (presetText != null) {
            DualLayoutBinding binding = new DualLayoutBinding((ConstraintLayout)view, kingIcon, presetText, 3);
            return new PresetViewHolder(binding);
         }
      }

      // Reached only when a required child view is absent; the message includes that view's
      // resource name.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
