/*
 * Binds a layout whose RelativeLayout root holds one FrameLayout used as an ad holder; no data is
 * bound, so a rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.R;

public final class AdsContainerBinding extends BaseAdsHolderBinding {
    /**
     * Maps the holder's id to slot 1 of the array mapBindings fills; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        AdsContainerBinding.sViewsWithIds.put(R.id.ads_place_holder, 1);
    }

    public long mDirtyFlags;

    public AdsContainerBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, AdsContainerBinding.sViewsWithIds));
    }

    private AdsContainerBinding(View root, Object[] mapBindings) {
        super(null, root, (FrameLayout) mapBindings[1]);
        this.mDirtyFlags = -1L;
        ((RelativeLayout) mapBindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing depends on data here, so clearing the flags is the whole rebind, after which
            // hasPendingBindings reports false.
            this.mDirtyFlags = 0L;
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
            // Bit 1 is the one state this binding tracks, a full refresh.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
