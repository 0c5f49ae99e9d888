package app.video.callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentAllVideos;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentFolderVideos;

import app.dialogs.NullChecks;

/**
 * Result of the system delete request (Android 11+) started from the video options sheet: kind 1
 * for all videos, any other kind for the videos of a folder. When the user confirmed, the
 * selected video is removed from the view model's lists. These are the video kinds of
 * app/player/ActivityResultHandler, whose other merged parts (jcodec, side sheet, content drop)
 * have no library in the build.
 */
public final class VideoDeleteResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final int kind;

    public VideoDeleteResultHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 1) {
            FragmentAllVideos videos = (FragmentAllVideos) owner;
            NullChecks.checkNotNullParameter(videos, "this$0");
            if (result.getResultCode() == Activity.RESULT_OK) {
                VideoItem item = videos.selectedVideo;
                // Nothing happens when no video is selected.
                if (item != null) {
                    videos.getDiComponent().getVideosViewModel().deleteVideo(item);
                }
            }
        } else {
            FragmentFolderVideos videos = (FragmentFolderVideos) owner;
            NullChecks.checkNotNullParameter(videos, "this$0");
            if (result.getResultCode() == Activity.RESULT_OK) {
                VideoItem item = videos.selectedVideo;
                if (item != null) {
                    videos.getDiComponent().getVideosViewModel().deleteVideo(item);
                }
            }
        }
    }
}
