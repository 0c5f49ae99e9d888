/*
 * Diffing list adapter for sort options. Each row inflates item_sort into a BaseSortingItemBinding
 * held in a SortingBindingHolder. Binding fills the row with the SortingItem at its position, the
 * position itself and the shared listener. The item is set by writing the binding's field
 * directly, marking it dirty and requesting a rebind. listener is read on every bind.
 */
package app.videos.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.SortingItem;

import app.databinding.BaseSortingItemBinding;
import app.databinding.SortingItemBinding;
import app.dialogs.NullChecks;
import app.ui.adapters.MultiTypeDiffCallback;
import app.videos.listeners.SortingItemListener;
import androidx.viewbinding.ViewBinding;

public final class SortingAdapter extends ListAdapter {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NullChecks.checkNotNull(holder, "holder");
        Object item = getItem(position);
        SortingItem sortingItem = (SortingItem)item;
        // Safe only for holders this adapter created, since onCreateViewHolder always returns a
        // SortingBindingHolder.
        ViewBinding sortingBinding = ((SortingBindingHolder) holder).binding;
        if(sortingBinding instanceof BaseSortingItemBinding) {
            // item setter written out: store the item, mark it dirty and rebind
            SortingItemBinding itemBinding = (SortingItemBinding) sortingBinding;
            itemBinding.item = sortingItem;
            synchronized (itemBinding) {
                // The flag is set under the binding's lock, so a concurrent update of its dirty
                // flags is not lost.
                itemBinding.mDirtyFlags |= 1L;
            }
            itemBinding.notifyChange();
            itemBinding.requestRebind();
            ((BaseSortingItemBinding) sortingBinding).setPosition(position);
            ((BaseSortingItemBinding) sortingBinding).setListener(listener);
        }
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position){
        NullChecks.checkNotNull(parent, "parent");
        BaseSortingItemBinding sortingBinding = (BaseSortingItemBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_sort, parent, false);
        return new SortingBindingHolder(sortingBinding);
    }

    public SortingAdapter(){
        super(DIFF_CALLBACK);
    }

    /**
     * Rows bound while this field is null get a null listener until they are bound again.
     */
    public SortingItemListener listener;

    public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(11);
}
