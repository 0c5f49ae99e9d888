/*
 * Binds a layout that is a single LinearLayout with no bound expressions. mapBindings fills one
 * slot, and the constructor clears the root's tag and registers the binding on the view. The flag
 * methods only record whether a pass is due.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.gartanex.musicplayer.musicapps.music.R;
import androidx.databinding.ViewDataBinding;

public final class LinearContainerBinding extends SingleViewBaseBinding {

    public long mDirtyFlags = -1;

    public LinearContainerBinding(View view) {
        // One slot and no id map, so only the root view is collected.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    private LinearContainerBinding(View view, Object[] objArr) {
        super((Object) null, view);
        ((LinearLayout) objArr[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
