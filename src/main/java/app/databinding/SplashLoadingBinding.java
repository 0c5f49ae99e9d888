/*
 * Binds the splash loading layout without data values, exposing its root ConstraintLayout and the
 * tvLoadingText view. executeBindings only clears the bits that invalidateAll set, so
 * hasPendingBindings reads false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.R;

public final class SplashLoadingBinding extends SplashLoadingBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 1 to 5 come from these ids and slot 0 is the root; only slots 0 and 5 reach the
        // base class.
        viewIds.put(R.id.guideline60, 1);
        viewIds.put(R.id.splash_title, 2);
        viewIds.put(R.id.tvOne, 3);
        viewIds.put(R.id.loading_animation, 4);
        viewIds.put(R.id.tvLoadingText, 5);
    }

    public long dirtyFlags = ~0L;

    public SplashLoadingBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIds));
    }

    private SplashLoadingBinding(View view, Object[] bindings) {
        super(null, view,
                ((ConstraintLayout) bindings[0]),
                ((TextView) bindings[5])
        );

        // Here root is slot 0, and its tag is cleared before this binding is stored under
        // R.id.dataBinding.
        root.setTag(null);

        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0;
        }


    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public final void invalidateAll() {

        synchronized (this) {
                    dirtyFlags = 1;
        }


        requestRebind();
    }
}
