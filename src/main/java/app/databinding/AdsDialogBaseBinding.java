/*
 * Abstract holder for a dialog layout's ad container frame and root constraint layout. A concrete
 * subclass maps both views from its layout and passes them in as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class AdsDialogBaseBinding extends DataBindingBase {
    public final FrameLayout adContainer;
    public final ConstraintLayout rootLayout;

    public AdsDialogBaseBinding(final Object o, final View view, final FrameLayout adContainer, final ConstraintLayout rootLayout) {
        super(o, view, 0);
        this.adContainer = adContainer;
        this.rootLayout = rootLayout;
    }
}
