/*
 * Shows a list of country entries and highlights the selected one. Updates are diffed by id and
 * then by full equality. Each bind stores the model in the row's binding and picks a selected or
 * plain background from the item's selected flag. A click on the row container looks up the item
 * at the holder's current adapter position and passes it to the listener.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CountryItemBaseBinding
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.CountryModel
import listeners.CountryListener
import extensions.setOnClickAction

class AdapterLanguage(private val mListener: CountryListener) :
    ListAdapter<CountryModel, AdapterLanguage.LanguageViewHolder>(diffCallback) {


    companion object {
        /**
         * Identity is the id and content is equals. An item that keeps its id but no longer equals
         * its old value is rebound in place, not removed and re-added.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<CountryModel>() {
            override fun areItemsTheSame(oldItem: CountryModel, newItem: CountryModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CountryModel, newItem: CountryModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.binding.country = currentItem
        val selected = currentItem.selected
        val binding = holder.binding
        // Both branches assign a background because recycled holders would otherwise keep the
        // drawable left by a previously bound item.
        if (selected) {
            binding.container.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.bg_language_selected_item)
        } else {
            binding.container.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.bg_language_item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = DataBindingUtil.inflate<CountryItemBaseBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_language_country,
            parent,
            false
        )
        return LanguageViewHolder(binding)
    }

    inner class LanguageViewHolder(val binding: CountryItemBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The action is registered once per holder in init. It therefore reads the position
            // when the click happens instead of capturing one at bind time.
            binding.container.setOnClickAction {
                val position = bindingAdapterPosition
                // bindingAdapterPosition is -1 while the holder is detached or pending an update.
                // The bounds check ignores such clicks and any position outside currentList.
                if (position > -1 && position < itemCount) {
                    mListener.onCountrySelected(currentList[position])
                }
            }
        }
    }
}
