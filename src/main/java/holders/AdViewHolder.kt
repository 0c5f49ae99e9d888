package holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseAdsPlaceholderBinding

/** An ad row of the song list: holds the placeholder binding the native ad is loaded into. */
class AdViewHolder(val binding: BaseAdsPlaceholderBinding) : RecyclerView.ViewHolder(binding.root)
