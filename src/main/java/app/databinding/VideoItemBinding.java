/*
 * Abstract video-row binding. It holds six final views (name, info text, thumbnail, and the share,
 * details and delete actions), fixed at construction, plus a public video field. setVideo is left
 * to the subclass, which stores the item and requests the rebind that fills the name, info and
 * thumbnail.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem;

public abstract class VideoItemBinding extends DataBindingBase {
    public final TextView deleteView;
    public final TextView detailsView;
    public final TextView shareView;
    public VideoItem video;
    public final TextView infoView;
    public final ImageFilterView thumbnail;
    public final TextView nameView;

    public VideoItemBinding(Object obj, View view, TextView deleteView, TextView detailsView, TextView shareView, ImageFilterView thumbnail, TextView infoView, TextView nameView) {
        super(obj, view, 0);
        this.deleteView = deleteView;
        this.detailsView = detailsView;
        this.shareView = shareView;
        this.thumbnail = thumbnail;
        this.infoView = infoView;
        this.nameView = nameView;
    }

    public abstract void setVideo(VideoItem videoItem);
}
