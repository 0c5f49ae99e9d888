package callbacks;

import android.view.View;

/**
 * The click listener a binding sets on its view (the generated OnClickListener of data binding):
 * a click is handed to the binding's onClick. sourceId is the callback number in the binding.
 */
public final class CallbackListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final int sourceId;

    public CallbackListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick();
    }
}
