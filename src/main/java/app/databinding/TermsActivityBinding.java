/*
 * Binds the terms screen. The back button, title, subtitle, message and list take slots 1 to 5,
 * and mapBindings fills six slots. The constructor passes the back button, root and list to
 * TermsListBinding. The flag methods only record whether a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.musicplayer.musicapps.music.R;

public final class TermsActivityBinding extends TermsListBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btn_back, 1);
        sparseIntArray.put(R.id.tv_title, 2);
        sparseIntArray.put(R.id.tv_subtitle, 3);
        sparseIntArray.put(R.id.tv_message, 4);
        sparseIntArray.put(R.id.terms_recyclerview, 5);
    }

    public TermsActivityBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private TermsActivityBinding(View view, Object[] objArr) {
        // The argument order is back button (slot 1), root (slot 0), list (slot 5). The three text
        // views go no further than locals.
        super((Object) null, view, (AppCompatImageView) objArr[1], (ConstraintLayout) objArr[0], (RecyclerView) objArr[5]);
        AppCompatImageView btnBack = (AppCompatImageView) objArr[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        RecyclerView termsRecyclerView = (RecyclerView) objArr[5];
        TextView tvMessage = (TextView) objArr[4];
        TextView tvSubtitle = (TextView) objArr[3];
        TextView tvTitle = (TextView) objArr[2];
        constraintLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Leaves the flags at 1 with a rebind requested. executeBindings only clears them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
