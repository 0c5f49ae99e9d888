/*
 * Binds a dialog layout that has a message text and two buttons. mapBindings collects the views
 * into four slots, and the constructor passes the two buttons and the root LinearLayout to
 * ButtonsBinding2. The flag methods track whether a bind pass is due. The layout has no bound
 * expressions, so a pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.R;

public final class AdDialogBindingImpl extends ButtonsBinding2 {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the ids start at slot 1.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 1, and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_message, 1);
        sparseIntArray.put(R.id.btn_watch_ad, 2);
        sparseIntArray.put(R.id.btn_premium, 3);
    }

    public AdDialogBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private AdDialogBindingImpl(View view, Object[] objArr) {
        // Slot 3 (btn_premium) becomes btnPremium and slot 2 (btn_watch_ad) becomes btnWatchAd.
        // The root LinearLayout from slot 0 becomes buttonContainer.
        super((Object) null, view, (AppCompatButton) objArr[3], (AppCompatButton) objArr[2], (LinearLayout) objArr[0]);
        AppCompatButton btnPremium = (AppCompatButton) objArr[3];
        AppCompatButton btnWatchAd = (AppCompatButton) objArr[2];
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        TextView tvMessage = (TextView) objArr[1];
        linearLayout.setTag((Object) null);
        // Stores this binding on the root view under R.id.dataBinding, so data binding lookups can
        // find it from the view.
        view.setTag(R.id.dataBinding, this);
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
