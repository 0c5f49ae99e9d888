/*
 * Routes several unrelated callbacks through one class: the constructor stores an owner object and
 * an int kind, and each interface method casts owner to the type that method expects. For activity
 * results, kind picks one of three screens. One is a search screen that fills its input field with
 * recognised speech; the other two are video lists that pass the selected video to their view
 * model. The other methods forward owner and kind unchanged to media player listeners, MP4 box
 * creation or side sheet handling, so an instance only works for the method that matches what
 * owner actually is.
 */
package app.player;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import app.databinding.ViewBindingHolder;
import app.dialogs.NullChecks;
import app.view.ContentDropListener;
import app.view.OnCommitContentListener;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.search.SearchFragment;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentAllVideos;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentFolderVideos;

import java.util.ArrayList;

import org.jcodec.containers.mp4.IBoxFactory;
import org.jcodec.containers.mp4.boxes.Box;
import org.jcodec.containers.mp4.boxes.Header;
import org.jcodec.containers.mp4.boxes.UdtaBox;

public final class ActivityResultHandler implements ListenerSet.Event, OnCommitContentListener, ActivityResultCallback, IBoxFactory {
    /**
     * Cast to SearchFragment, FragmentAllVideos, FragmentFolderVideos, MediaItem, IBoxFactory or
     * SideSheetBehavior depending on which method runs; a mismatched owner fails with
     * ClassCastException.
     */
    public final Object owner;
    /**
     * In onActivityResult, 0 and 1 select a screen and any other value selects the folder list;
     * invoke passes it on as the media item transition reason, and perform passes it to
     * SideSheetBehavior.b.
     */
    public final int   kind;

    public ActivityResultHandler(Object _owner, int _kind) {
        owner = _owner;
        kind = _kind;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind)
        {
            case 0 -> {
                SearchFragment fragment = (SearchFragment)owner;
                ActivityResult activityResult = (ActivityResult)result;
                int defaultState = SearchFragment.defaultState;
                NullChecks.checkParameter(fragment, "this$0");
                // Only a p of -1 updates the field; any other value leaves the search input
                // untouched.
                if (activityResult.p == -1) {
                    String spokenText = null;
                    Intent data = activityResult.q;
                    if (data != null) {
                        ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                        if (results != null) {
                            // Takes the first entry of the recognition results; when there is no
                            // data or no results list, spokenText stays null and setText clears
                            // the input.
                            spokenText = results.get(0);
                        }
                    }
                    ViewBindingHolder binding = fragment.binding;
                    NullChecks.checkNotNull(binding);
                    ((TextInputEditText)binding.inputView).setText(spokenText);
                }
            }
            case 1 ->
            {
                FragmentAllVideos videos = (FragmentAllVideos)owner;
                ActivityResult activityResult = (ActivityResult)result;
                int defaultState = FragmentAllVideos.defaultState;
                NullChecks.checkParameter(videos, "this$0");
                if (activityResult.p == -1) {
                    // A null selectedVideo skips the view model call entirely.
                    VideoItem item = videos.selectedVideo;
                    if (item != null){
                        videos.viewModel.getValue().handleVideo(item);
                    }
                }
            }
            default -> {
                FragmentFolderVideos videos = (FragmentFolderVideos)owner;
                ActivityResult activityResult = (ActivityResult)result;
                int defaultState = FragmentFolderVideos.defaultState;
                NullChecks.checkParameter(videos, "this$0");
                if (activityResult.p == -1) {
                    VideoItem selectedVideo = videos.selectedVideo;
                    if (selectedVideo != null){
                        videos.viewModel.getValue().handleVideo(selectedVideo);
                    }
                }
            }
        }
    }

    @Override
    public void invoke(Object diff)
    {
        MediaItem mediaItem = (MediaItem)owner;
        Player.Listener listener = (Player.Listener)diff;
        // owner is the media item and kind is the transition reason handed to each listener this
        // event is invoked on.
        listener.onMediaItemTransition(mediaItem, kind);
    }

    @Override
    public Box newBox(Header header) {
        return UdtaBox.a((IBoxFactory)owner, header);
    }

    @Override
    public boolean perform(View v, ContentDropListener contentInfo)
    {
        return SideSheetBehavior.b((SideSheetBehavior)owner, kind, v);
    }
}
