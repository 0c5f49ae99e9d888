/*
 * Completion listener for a Firebase Remote Config task. It copies values from the captured config
 * into RemoteConfigStore and then applies them. The task's outcome is never read. Since
 * OnCompleteListener fires after both success and failure, the store is refreshed from whatever
 * values config currently holds either way. Every variant runs exactly the same steps.
 */
package app.entrance;

import static app.dialogs.NullChecks.checkNotNullParameter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntrancePromoFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceStartFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.EntranceStartPromoFragment;

import remoteconfig.RemoteConfigStore;

public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    // Selects the entrance fragment the listener was created for.
    public final int variant;
    /**
     * Captured at construction; values are read from this instance rather than from the completed
     * task.
     */
    public final FirebaseRemoteConfig config;

    public RemoteConfigFetchListener(FirebaseRemoteConfig firebaseRemoteConfig, int variant) {
        this.variant = variant;
        this.config = firebaseRemoteConfig;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        // All four branches are identical, so variant does not change behaviour; it only records
        // which entrance fragment created the listener.
        switch (this.variant) {
            case 0: {
                FirebaseRemoteConfig config = this.config;
                // Both the captured config and the task are checked for null before anything
                // reaches RemoteConfigStore.
                checkNotNullParameter(config, "$firebaseRemoteConfig");
                checkNotNullParameter(task, "it");
                // Values are taken from config first and applied second, in that order on every
                // path.
                RemoteConfigStore.update(config);
                RemoteConfigStore.apply();
                return;
            }
            case 1: {
                FirebaseRemoteConfig config = this.config;
                checkNotNullParameter(config, "$firebaseRemoteConfig");
                checkNotNullParameter(task, "it");
                RemoteConfigStore.update(config);
                RemoteConfigStore.apply();
                return;
            }
            case 2: {
                FirebaseRemoteConfig config = this.config;
                checkNotNullParameter(config, "$firebaseRemoteConfig");
                checkNotNullParameter(task, "it");
                RemoteConfigStore.update(config);
                RemoteConfigStore.apply();
                return;
            }
            // Any variant above 2, or a negative one, ends here with the same update-then-apply
            // steps.
            default: {
                FirebaseRemoteConfig config = this.config;
                checkNotNullParameter(config, "$firebaseRemoteConfig");
                checkNotNullParameter(task, "it");
                RemoteConfigStore.update(config);
                RemoteConfigStore.apply();
                return;
            }
        }
    }
}
