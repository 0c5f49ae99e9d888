package app.actions;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The activity's side of the MusicService binding (wrapped by MusicServiceConnection): a connected
 * service reaches the activity as onServiceConnected, a lost one as onServiceDisconnected.
 */
public final class ServiceConnectionCallback implements ServiceConnection {
    public final ServiceActivity activity;

    public ServiceConnectionCallback(ServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.onServiceConnected();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.onServiceDisconnected();
    }
}
