/*
 * Bottom sheet callback that ignores slide progress and writes a debug log only for state changes
 * outside five listed states.
 */
package app.ui.listeners;

import android.view.View;

import app.dialogs.NullChecks;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {

    @Override
    public final void onSlide(View view, float slideOffset) {
        NullChecks.checkNotNullParameter(view, "bottomSheet");
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        NullChecks.checkNotNullParameter(view, "bottomSheet");
        // Codes 1 to 5 are BottomSheetBehavior's dragging, settling, expanded, collapsed and
        // hidden states; any other code, such as half-expanded (6), reaches the log.
        if (newState == 1 || newState == 2 || newState == 3 || newState == 4 || newState == 5) {
            return;
        }
        app.common.ViewHelpers.logDebug(this, "Do a flip");
    }
}
