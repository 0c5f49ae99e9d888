/*
 * Binds a layout whose only mapped view is a LinearLayout root, with no data. The constructor
 * clears the root's tag, stores this binding on the root and requests a first pass, which only
 * resets the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.gartanex.musicplayer.musicapps.music.R;

public final class SingleViewBinding extends SingleViewBaseBinding {
    public long mDirtyFlags;

    public SingleViewBinding(final View root) {
        // One slot, index 0, holding the root LinearLayout.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    // Binds the views mapped once from the layout.
    private SingleViewBinding(final View root, final Object[] bindings) {
        super(null, root);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        // No views depend on data, so clearing the flag is the whole pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
