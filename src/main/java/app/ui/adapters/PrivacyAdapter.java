package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.f2_2;
import androidx.recyclerview.widget.p0_2;

import app.databinding.PlaylistNameBinding;
import app.databinding.TextBinding;
import app.dialogs.NullChecks;

import com.gartanex.musicplayer.musicapps.music.R;

public final class PrivacyAdapter extends p0_2 {

    /**
     * One callback instance is shared by every adapter and handed to the base class for comparing
     * items.
     */
    public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(7);

    public PrivacyAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public final void onBindViewHolder(f2_2 holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PrivacyViewHolder instances.
        PrivacyViewHolder privacyViewHolder = (PrivacyViewHolder) holder;
        NullChecks.checkNotNullParameter(privacyViewHolder, "holder");
        // Items are cast to String, so the list must hold only strings; a null item throws at the
        // check below.
        String currentItem = (String) b(position);
        NullChecks.checkNotNullExpressionValue(currentItem, "currentItem");
        PlaylistNameBinding binding = (PlaylistNameBinding) privacyViewHolder.binding;
        binding.item = currentItem;
        // Mark the bound item as changed and schedule a rebind
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.t();
        binding.P();
    }

    @Override
    public final f2_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkNotNullParameter(parent, "parent");
        androidx.databinding.e_2 inflated = androidx.databinding.b_2.c(LayoutInflater.from(parent.getContext()), R.layout.item_privacy, parent);
        NullChecks.checkNotNullExpressionValue(inflated, "inflate(\n            inf\u2026, parent, false\n        )");
        return new PrivacyViewHolder((TextBinding) inflated);
    }
}
