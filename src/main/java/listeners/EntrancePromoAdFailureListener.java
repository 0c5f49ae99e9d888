package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of the remote-config fetch on the entrance screens: the failure is only logged
 * and the screen goes on with the values it already has. The int names the calling screen (22
 * EntranceFragment, 23 EntrancePromoFragment, 24 EntranceStartFragment), as in
 * app.player.DispatchAdapter.onFailure; every value logs the same line.
 */
public final class EntrancePromoAdFailureListener implements OnFailureListener {
    public final int type;

    public EntrancePromoAdFailureListener(int type) {
        this.type = type;
    }

    @Override
    public void onFailure(Exception e) {
        Log.d("getRemoteConfigValues", "getRemoteConfigValues: " + e);
    }
}
