/*
 * Forwards a successful task's result, unchanged, to a stored callback. Both variants take the
 * same path.
 */
package app.entrance;

import static app.dialogs.NullChecks.checkNotNullParameter;

import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntrancePromoFragment;

import com.google.android.gms.tasks.OnSuccessListener;
import ga.l_2;

public final class SuccessListener implements OnSuccessListener {
    // 0: EntranceFragment, otherwise EntrancePromoFragment.
    public final int variant;
    /**
     * Invoked once per onSuccess call with the task result.
     */
    public final l_2 callback;

    public SuccessListener(int variant, l_2 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.variant) {
            case 0: {
                l_2 callback = this.callback;
                int retryCount = EntranceFragment.RETRY_COUNT;
                // Only the callback is null-checked; the result is passed on as it is, including
                // null.
                checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
                return;
            }
            // Any nonzero variant lands here and behaves exactly like case 0.
            default: {
                l_2 callback = this.callback;
                int defaultValue = EntrancePromoFragment.defaultValue;
                checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
                return;
            }
        }
    }
}
