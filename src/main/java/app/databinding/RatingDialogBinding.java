/*
 * Binds a rating dialog whose root is a FrameLayout. The rate button, inner dialog layout and
 * rating bar are exposed through the base class, and the root frame is exposed here. No values are
 * bound: executeBindings only clears the dirty bits that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.R;

public final class RatingDialogBinding extends RatingDialogBindingBase {

    /**
     * Ids map to slots 1 to 6; slots 2, 3 and 4 are located but not passed on or stored.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.dialog_layout, 1);
        viewIds.put(R.id.guideline50, 2);
        viewIds.put(R.id.tv_title_dialog, 3);
        viewIds.put(R.id.tv_message_dialog, 4);
        viewIds.put(R.id.ratingBar, 5);
        viewIds.put(R.id.btn_rate, 6);
    }

    public long dirtyFlags = ~0L;

    /**
     * Declared here rather than in the base class, so it is assigned after super and before this
     * binding is stored on the view.
     */
    public final FrameLayout rootFrame;

    public RatingDialogBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIds));
    }

    private RatingDialogBinding(View view, Object[] bindings) {
        // Slot 6 (btn_rate), slot 1 (dialog_layout) and slot 5 (ratingBar) fill rateButton,
        // dialogLayout and ratingBar.
        super(null, view,
                ((TextView) bindings[6]),
                ((ConstraintLayout) bindings[1]),
                ((RatingBar) bindings[5])
        );

        rootFrame = ((FrameLayout) bindings[0]);
        rootFrame.setTag(null);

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
