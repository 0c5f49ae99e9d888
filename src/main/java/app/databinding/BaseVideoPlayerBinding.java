/*
 * Abstract base for a video player screen binding that keeps the control ConstraintLayout, a
 * loading ProgressBar and the media3 PlayerView, set once by the subclass constructor in that
 * argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

public abstract class BaseVideoPlayerBinding extends DataBindingBase {
    public final ConstraintLayout controlLayout;
    public final ProgressBar loadingBar;
    public final PlayerView playerView;

    public BaseVideoPlayerBinding(Object o, View view,
                                  ConstraintLayout controlLayout, ProgressBar loadingBar, PlayerView playerView) {
        super(o, view, 0);
        this.controlLayout = controlLayout;
        this.loadingBar = loadingBar;
        this.playerView = playerView;
    }
}
