/*
 * Typed holder for the VideoItem argument of the video details screen, read from the "video_item"
 * bundle key. fromBundle checks, in order, that the key exists, that VideoItem implements
 * Parcelable or Serializable, and that the stored value is non-null. It throws at the first check
 * that fails and builds an instance only after all three pass. Equality and hashing delegate to
 * the held item.
 */
package app.video.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem;

import java.io.Serializable;

import app.dialogs.NullChecks;
import androidx.navigation.NavArgs;

public final class FragmentVideoDetailsArgs implements NavArgs {
    public final VideoItem videoItem;

    public FragmentVideoDetailsArgs(VideoItem videoItem){
        this.videoItem=videoItem;

    }
    public static final FragmentVideoDetailsArgs fromBundle(Bundle bundle) {
        NullChecks.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(FragmentVideoDetailsArgs.class.getClassLoader());
        if (!bundle.containsKey("video_item")) {
            throw new IllegalArgumentException("Required argument \"video_item\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(VideoItem.class) && !Serializable.class.isAssignableFrom(VideoItem.class)) {
            throw new UnsupportedOperationException(VideoItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            // bundle.get returns the stored object untyped, so a value of another type under
            // "video_item" would throw ClassCastException at this cast.
            VideoItem videoItem = (VideoItem) bundle.get("video_item");
            if (videoItem != null) {
                return new FragmentVideoDetailsArgs(videoItem);
            }
            throw new IllegalArgumentException("Argument \"video_item\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FragmentVideoDetailsArgs)) {
            return false;
        }
        FragmentVideoDetailsArgs fragmentVideoDetailsArgs = (FragmentVideoDetailsArgs) obj;
        if (!NullChecks.areEqual(this.videoItem, fragmentVideoDetailsArgs.videoItem)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.videoItem.hashCode();
    }

    @Override
    public String toString() {
        return "FragmentVideoDetailsArgs(videoItem=" + (this.videoItem) + ')';
    }

}
