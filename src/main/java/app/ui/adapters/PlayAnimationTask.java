/*
 * A Runnable that, when run, starts playback of a Lottie animation held by the task; the mode
 * fixed at construction picks which branch of run is taken.
 */
package app.ui.adapters;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public final class PlayAnimationTask implements Runnable {

    public final int mode;
    public final LottieAnimationView animationView;
    public final View view;

    /**
     * The first argument is stored as view and the second as animationView, and only the second is
     * played in run.
     */
    public PlayAnimationTask(LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, int mode) {
        this.mode = mode;
        this.view = lottieAnimationView;
        this.animationView = lottieAnimationView2;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        LottieAnimationView animationView = this.animationView;
        // Every mode value, 0 or any other, ends in playAnimation on animationView.
        switch (mode) {
            case 0:
                animationView.playAnimation();
                return;
            default:
                animationView.playAnimation();
                return;
        }
    }
}
