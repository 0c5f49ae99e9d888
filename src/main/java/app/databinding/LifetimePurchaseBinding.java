/*
 * Attaches a binding with no data values to a purchase layout whose root is a ConstraintLayout.
 * The constructor locates the views, tags the root view with this binding and requests a bind.
 * executeBindings then only clears the dirty bits, so hasPendingBindings turns false without any
 * view being changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.R;

public final class LifetimePurchaseBinding extends LifetimePurchaseBindingBase {

    /**
     * Maps six layout ids to array slots 1 to 6 for mapBindings; slot 0 holds the ConstraintLayout
     * passed on as root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_animation, 1);
        viewIds.put(R.id.btnCancel, 2);
        viewIds.put(R.id.tv_message_1, 3);
        viewIds.put(R.id.tv_message_2, 4);
        viewIds.put(R.id.tv_message_3, 5);
        viewIds.put(R.id.btn_lifetime_purchase, 6);
    }

    public long dirtyFlags = ~0L;

    public LifetimePurchaseBinding(View view) {
        // Of the seven slots filled, only slot 0 is handed to the base class.
        super(null, view,
                ((ConstraintLayout) ViewDataBinding.mapBindings(null, view, 7, null, viewIds)[0])
        );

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
