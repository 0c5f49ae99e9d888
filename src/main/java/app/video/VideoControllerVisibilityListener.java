/*
 * Mirrors the PlayerView controller's visibility onto the controlLayout of the activity's video
 * player binding, passing the visibility value, such as View.VISIBLE or View.GONE, straight
 * through.
 */
package app.video;

import androidx.media3.ui.PlayerView;

import app.databinding.BaseVideoPlayerBinding;
import app.dialogs.NullChecks;

import com.gartanex.musicplayer.musicapps.music.videos.ui.activities.VideoPlayerActivity;
import com.gartanex.musicplayer.musicapps.music.videos.ui.activities.base.BaseActivity;

public final class VideoControllerVisibilityListener implements PlayerView.ControllerVisibilityListener {

    public final VideoPlayerActivity activity;

    public VideoControllerVisibilityListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVisibilityChanged(int visibility) {
        // Viewed as BaseActivity to reach getBinding, whose result is cast to
        // BaseVideoPlayerBinding.
        BaseActivity owner = activity;
        NullChecks.checkNotNullParameter(owner, "this$0");
        ((BaseVideoPlayerBinding) owner.getBinding()).controlLayout.setVisibility(visibility);
    }
}
