/*
 * Permission-aware base activity that starts and binds the music service on creation and unbinds
 * it on destruction. It also fans player events out to registered ActivityLifecycleListener
 * objects. It is itself such a listener: each playback, queue, mode, metadata and media-store
 * callback is forwarded to every entry of listeners, in registration order. A permission change
 * becomes a mediastorechanged broadcast rather than a direct callback.
 */
package app.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;


import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService;

import music.remote.MusicPlayerRemote;
import music.remote.MusicServiceConnection;
import music.remote.ServiceToken;
import events.ActivityLifecycleListener;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ServiceActivity extends PermissionActivity implements ActivityLifecycleListener {
    // The loops below walk a copy: a listener may add or remove listeners (the player sheet's
    // fragments attach while the first queue is announced).
    public final ArrayList<ActivityLifecycleListener> listeners = new ArrayList<>();
    public ServiceToken serviceBinder;
    public MusicStateReceiver mediaReceiver;
    public boolean receiverRegistered;

    @Override
    public final void onPermissionStateChanged(boolean granted) {
        app.common.ViewHelpers.logDebug(this, String.valueOf(Boolean.valueOf(granted)));
        // Marks this broadcast with from_permissions_changed set to true.
        Intent intent = new Intent("com.gartanex.musicplayer.musicapps.music.mediastorechanged");
        intent.putExtra("from_permissions_changed", true);
        this.sendBroadcast(intent);
        app.common.ViewHelpers.logDebug(this, "sendBroadcast " + granted);
    }

    @Override
    public final void onPlayStateChanged() {
        Iterator iterator = new ArrayList<>(this.listeners).iterator();
        while (iterator.hasNext()) {
            ((ActivityLifecycleListener) iterator.next()).onPlayStateChanged();
        }
    }

    @Override
    public final void onServiceDisconnected() {
        MusicStateReceiver registeredListener;

        // The receiver is unregistered only while the flag says it is registered, and the flag is
        // cleared right after, so onDestroy does not unregister it a second time.
        if (this.receiverRegistered) {
            registeredListener = this.mediaReceiver;
            this.unregisterReceiver(registeredListener);
            this.receiverRegistered = false;
        }

        Iterator iterator = new ArrayList<>(this.listeners).iterator();

        while (iterator.hasNext()) {
            ((ActivityLifecycleListener) iterator.next()).onServiceDisconnected();
        }
    }

    @Override
    public final void onRepeatModeChanged() {
        Iterator iterator = new ArrayList<>(this.listeners).iterator();
        while (iterator.hasNext()) {
            ((ActivityLifecycleListener) iterator.next()).onRepeatModeChanged();
        }
    }

    @Override
    public final void onShuffleModeChanged() {
        Iterator iterator = new ArrayList<>(this.listeners).iterator();
        while (iterator.hasNext()) {
            ((ActivityLifecycleListener) iterator.next()).onShuffleModeChanged();
        }
    }

    @Override
    public final void onMediaStoreChanged() {
        Iterator iterator = new ArrayList<>(this.listeners).iterator();
        while (iterator.hasNext()) {
            ((ActivityLifecycleListener) iterator.next()).onMediaStoreChanged();
        }
    }

    @Override
    public final void onQueueChanged() {
        Iterator iterator = new ArrayList<>(this.listeners).iterator();
        while (iterator.hasNext()) {
            ((ActivityLifecycleListener) iterator.next()).onQueueChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize service connection
        ServiceConnectionCallback callback = new ServiceConnectionCallback(this);
        ServiceToken token;
        try {
            // An activity embedded in a parent binds through the parent, so the service connection
            // is tied to the outer activity.
            Activity activity = getParent() == null ? this : getParent();
            ContextWrapper contextWrapper = new ContextWrapper(activity);
            Intent serviceIntent = new Intent(contextWrapper, MusicService.class);
            try {
                // Starting the service as well as binding keeps it running after this activity
                // unbinds. A failed start is ignored, and binding is still tried.
                contextWrapper.startService(serviceIntent);
            } catch (Exception e) {
                // ignored
            }

            MusicServiceConnection connection = new MusicServiceConnection(callback);
            // On a successful bind, the connection is cached under the wrapper and the token keeps
            // that wrapper, which is the key onDestroy uses to find and remove it.
            if (contextWrapper.bindService((new Intent()).setClass(contextWrapper, MusicService.class), connection, Context.BIND_AUTO_CREATE)) {
                MusicPlayerRemote.cache.put(contextWrapper, connection);
                token = new ServiceToken(contextWrapper);
            } else {
                token = null;
            }

        } catch (Exception e) {
            // Any failure leaves serviceBinder null, which onDestroy treats as nothing to unbind.
            token = null;
        }

        this.serviceBinder = token;

        String permissionDenied = getString(R.string.permission_external_storage_denied);
        // Set after super.onCreate, which resets rationaleMessage to null. PermissionActivity
        // shows this text when storage access is denied.
        this.rationaleMessage = permissionDenied;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbind from the music service
        ServiceToken token = this.serviceBinder;
        if (token != null) {
            try {
                ContextWrapper context = (ContextWrapper) token.context;
                MusicServiceConnection connection =
                        (MusicServiceConnection) MusicPlayerRemote.cache.remove(context);
                if (connection != null) {
                    context.unbindService(connection);
                    // When the last cached connection is gone, the shared service reference is
                    // dropped, so callers such as BottomSheetListener see no service.
                    if (MusicPlayerRemote.cache.isEmpty()) {
                        MusicPlayerRemote.service = null;
                    }
                }
            } catch (Exception ignored) {
            }
        }

        if (this.receiverRegistered) {
            MusicStateReceiver receiver = this.mediaReceiver;
            this.unregisterReceiver(receiver);
            this.receiverRegistered = false;
        }
    }

    @Override
    public final void onPlayingMetaChanged() {
        Iterator iterator = new ArrayList<>(this.listeners).iterator();

        while (iterator.hasNext()) {
            ((ActivityLifecycleListener) iterator.next()).onPlayingMetaChanged();
        }
    }
}
