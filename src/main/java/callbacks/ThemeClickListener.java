package callbacks;

import android.view.View;

/** Click listener set on a binding's root view; a click calls the owner's onRootClick. */
public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeClickListenerOwner owner;

    public ThemeClickListener(ThemeClickListenerOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onRootClick();
    }
}
