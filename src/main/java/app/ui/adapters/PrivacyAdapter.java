/*
 * Shows a list of strings in a RecyclerView. onCreateViewHolder inflates R.layout.item_privacy
 * through data binding and wraps the result in a PrivacyViewHolder. onBindViewHolder writes the
 * item at a position into that holder's binding as its label and asks for a rebind. Item
 * comparison comes from the shared DIFF_CALLBACK passed to ListAdapter.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.databinding.PlaylistNameBinding;
import app.databinding.TextBinding;
import app.dialogs.NullChecks;

import com.gartanex.musicplayer.musicapps.music.R;

public final class PrivacyAdapter extends ListAdapter {

    /**
     * A single diff callback, held statically and shared by every instance of the adapter, created
     * once with the argument 7.
     */
    public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(7);

    public PrivacyAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PrivacyViewHolder privacyViewHolder = (PrivacyViewHolder) holder;
        NullChecks.checkNotNullParameter(privacyViewHolder, "holder");
        // getItem returns an element of the list given to submitList, and each one is cast to
        // String, so that list must hold strings.
        String currentItem = (String) getItem(position);
        NullChecks.checkNotNullExpressionValue(currentItem, "currentItem");
        PlaylistNameBinding binding = (PlaylistNameBinding) privacyViewHolder.binding;
        binding.label = currentItem;
        // Mark the bound item as changed and schedule a rebind
        synchronized (binding) {
            binding.mDirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.requestRebind();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the item view to the parent itself
        // when laying it out.
        androidx.databinding.ViewDataBinding inflated = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_privacy, parent, false);
        NullChecks.checkNotNullExpressionValue(inflated, "inflate(\n            inf\u2026, parent, false\n        )");
        return new PrivacyViewHolder((TextBinding) inflated);
    }
}
