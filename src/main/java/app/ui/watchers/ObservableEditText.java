package app.ui.watchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The state SearchTextWatcher kind 0 reads: material-dialogs' color ObservableEditText keeps it
 * private (q is its paused flag, p its listener), so the watcher cannot reach the library class.
 * No app code creates kind 0; it is the library's own text watcher, merged here by the shrinker.
 */
public class ObservableEditText {
    /** While true, text changes are not forwarded to p. */
    public boolean q;
    /** Receives the new text. */
    public Function1<? super String, Unit> p;
}
