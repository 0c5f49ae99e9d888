/*
 * Adapts one stored triple to two single-method interfaces. As a CriticalSection, execute passes
 * owner, first and second to DefaultScheduler.b. As a Continuation, then passes them, plus the
 * completed task, to FirebaseRemoteConfig.g. What the three fields must hold depends on which
 * interface is used, and the casts throw ClassCastException when they do not match.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Shared callback: runs a scheduler critical section or a remote config continuation,
 * depending on which of the two interfaces it is used through.
 */
public final class CallbackAdapter implements SynchronizationGuard.CriticalSection, Continuation {
    public final Object owner;
    public final Object first;
    public final Object second;

    public CallbackAdapter(Object owner, Object first, Object second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object execute() {
        // Returns whatever DefaultScheduler.b returns; owner must be a DefaultScheduler, first a
        // TransportContext and second an EventInternal.
        return DefaultScheduler.b((DefaultScheduler) this.owner, (TransportContext) this.first, (EventInternal) this.second);
    }

    @Override
    public Object then(Task task) {
        // Here owner must be a FirebaseRemoteConfig and both stored values must be Tasks; the
        // continuation's own task is passed last.
        return FirebaseRemoteConfig.g((FirebaseRemoteConfig) this.owner, (Task) this.first, (Task) this.second, task);
    }
}
