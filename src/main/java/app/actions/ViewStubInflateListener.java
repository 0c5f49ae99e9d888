/*
 * Chains ViewStub inflation. The index-0 listener is attached to some stub; when that stub
 * inflates, it attaches an index-1 listener to the activity's firstStub and inflates it. That
 * listener in turn inflates secondStub, so each inflation starts the next in a fixed order.
 */
package app.actions;

import android.view.View;
import android.view.ViewStub;

import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.base.BaseActivity;

public final class ViewStubInflateListener implements ViewStub.OnInflateListener {
    public final int index;
    public final BaseActivity activity;

    public ViewStubInflateListener(BaseActivity baseActivity, int index) {
        this.index = index;
        this.activity = baseActivity;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        BaseActivity baseActivity = this.activity;
        switch (this.index) {
            case 0:
                // Inflating the first stub chains the inflation of the second one
                ViewStub viewStub2 = (ViewStub) baseActivity.getStubs().firstStub;
                // The listener is attached before inflate() because the callback fires during that
                // call.
                viewStub2.setOnInflateListener(new ViewStubInflateListener(baseActivity, 1));
                viewStub2.inflate();
                break;
            default:
                ((ViewStub) baseActivity.getStubs().secondStub).inflate();
                break;
        }
    }
}
