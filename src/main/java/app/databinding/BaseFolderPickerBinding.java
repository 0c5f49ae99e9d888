/*
 * Abstract base that keeps the views of a folder-picker style screen, namely a control group, two
 * icons, a progress bar, a list and two text views, in final fields set once from a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseFolderPickerBinding extends DataBindingBase {
    public final Group controlGroup;
    public final ImageView ivLayoutType;
    public final ImageView ivSortingVideos;
    public final ProgressBar loadingBar;
    public final RecyclerView languageList;
    public final TextView titleText;
    public final TextView messageText;

    /**
     * Arguments are stored in parameter order, not by name: the second ImageView goes to
     * ivSortingVideos and the RecyclerView to languageList, so subclasses must pass views in
     * exactly this order.
     */
    public BaseFolderPickerBinding(Object o, View view,
                                   Group control, ImageView splashIcon, ImageView tvContinue, ProgressBar loadingProgress, RecyclerView recyclerView,
                                   TextView titleText, TextView messageText) {
        super(o, view, 0);
        this.controlGroup = control;
        this.ivLayoutType = splashIcon;
        this.ivSortingVideos = tvContinue;
        this.loadingBar = loadingProgress;
        this.languageList = recyclerView;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
