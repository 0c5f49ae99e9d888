/*
 * Binds a LinearLayout row whose TextView shows the label held by the base class; a rebind writes
 * the label into the text view when its flag or a full invalidation is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.R;

public final class PlaylistNameBinding extends TextBinding {
    public long mDirtyFlags;
    public final TextView nameText;

    public PlaylistNameBinding(View root) {
        // Two slots without an id map: the root LinearLayout in 0 and the name TextView in 1.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private PlaylistNameBinding(View root, Object[] mapBindings) {
        super(null, root);
        this.mDirtyFlags = -1L;
        ((LinearLayout) mapBindings[0]).setTag((Object) null);
        (this.nameText = (TextView) mapBindings[1]).setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localMDirtyFlags;
        synchronized (this) {
            localMDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String label = this.label;
        // Mask 3 covers bit 1 and bit 2, the one invalidateAll sets. After construction the flags
        // are 2, and 2 & 3 = 2, so the first rebind always writes the label, even while it is
        // still null.
        if ((localMDirtyFlags & 0x3L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }
}
