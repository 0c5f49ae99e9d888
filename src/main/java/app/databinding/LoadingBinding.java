/*
 * Binds a loading layout without data values: it exposes the tvLoadingText view as loadingText,
 * and a bind pass only clears the dirty bits that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.R;

public final class LoadingBinding extends LoadingBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.guideline60, 1);
        viewIds.put(R.id.splash_title, 2);
        viewIds.put(R.id.loading_animation, 3);
        viewIds.put(R.id.tvLoadingText, 4);
    }

    public long dirtyFlags = ~0L;

    public LoadingBinding(View view) {
        // The public constructor computes the slot array once and passes it to the private one,
        // because super must be the first call and the array is needed both there and in the body.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIds));
    }

    private LoadingBinding(View view, Object[] bindings) {
        super(null, view,
                ((TextView) bindings[4])
        );

        ((ConstraintLayout) bindings[0]).setTag(null);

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
