/*
 * Binds the language screen layout, which has no bound data: the constructor finds its views and
 * keeps the continue button, list and root, and from then on a rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.musicplayer.musicapps.music.R;

public final class LanguageBinding extends BaseLanguageBinding {
    /**
     * Ids that mapBindings looks up, each with its slot: splash image 1, title 2, message 3,
     * continue button 4, list 5; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        LanguageBinding.sViewsWithIds.put(R.id.iv_splash, 1);
        LanguageBinding.sViewsWithIds.put(R.id.tv_title_text, 2);
        LanguageBinding.sViewsWithIds.put(R.id.tv_message_text, 3);
        LanguageBinding.sViewsWithIds.put(R.id.btn_continue, 4);
        LanguageBinding.sViewsWithIds.put(R.id.lang_recyclerview, 5);
    }

    public long mDirtyFlags;

    public LanguageBinding(View view) {
        // Six slots cover the root plus the five mapped ids.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, LanguageBinding.sViewsWithIds));
    }

    private LanguageBinding(View view, Object[] mapBindings) {
        super(null, view, (TextView) mapBindings[4], (RecyclerView) mapBindings[5], (ConstraintLayout) mapBindings[0]);
        this.mDirtyFlags = -1L;
        // Clears the root's plain tag; the binding itself is stored under the separate
        // R.id.dataBinding key on the next line, so view-to-binding lookups still work.
        this.rootView.setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding sets, so hasPendingBindings is true from here
            // until executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
