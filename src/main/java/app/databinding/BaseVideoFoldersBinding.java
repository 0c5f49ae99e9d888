/*
 * Abstract base for a video-folder list screen: it holds the control group, the layout-type icon,
 * a loading progress bar, the folder list and two text views for a count and an empty-state
 * message.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseVideoFoldersBinding extends DataBindingBase {
    public final Group controlGroup;
    public final ImageView ivLayoutType;
    public final ProgressBar loadingProgress;
    public final RecyclerView folderList;
    public final TextView countText;
    public final TextView noFolderText;

    /**
     * Views are stored exactly in argument order, so a subclass that swapped the two TextViews
     * would put the count view in noFolderText.
     */
    public BaseVideoFoldersBinding(Object o, View view,
                                   Group controlGroup, ImageView layoutTypeIcon, ProgressBar loadingProgress, RecyclerView folderList,
                                   TextView countText, TextView noFolderText) {
        super(o, view, 0);
        this.controlGroup = controlGroup;
        this.ivLayoutType = layoutTypeIcon;
        this.loadingProgress = loadingProgress;
        this.folderList = folderList;
        this.countText = countText;
        this.noFolderText = noFolderText;
    }
}
