/*
 * Gives the video details dialog's subclass one final field per view, set once through the
 * protected constructor after the root is handed to DataBindingBase.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base of the video details dialog (dialog_video_details): the root list and one text per detail.
 */
public abstract class VideoDetailsBinding extends DataBindingBase {
    /**
     * Unlike the other seven fields, which are TextViews, path is typed as a LinearLayout.
     */
    public final LinearLayout path;
    public final TextView title;
    public final TextView size;
    public final TextView location;
    public final TextView resolution;
    public final TextView duration;
    public final TextView addedDate;
    public final TextView format;

    /**
     * Seven parameters share the TextView type, so a caller that swaps two of them still compiles
     * and binds the wrong view.
     */
    protected VideoDetailsBinding(Object bindingComponent, View root, LinearLayout path, TextView title,
            TextView size, TextView location, TextView resolution, TextView duration, TextView addedDate,
            TextView format) {
        super(bindingComponent, root, 0);
        this.path = path;
        this.title = title;
        this.size = size;
        this.location = location;
        this.resolution = resolution;
        this.duration = duration;
        this.addedDate = addedDate;
        this.format = format;
    }
}
