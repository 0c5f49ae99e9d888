/*
 * Abstract holder for the folder video list screen. A subclass supplies every view once through
 * the constructor, and the views are kept in final public fields for the fragment to use. The
 * class adds no variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base of the folder's video list (fragment_folder_videos): the app bar with back and search, the
 * sort and layout-type controls, the list with its container and empty state, the folder name and
 * the coloured tab strip.
 */
public abstract class FragmentFolderVideosBinding extends DataBindingBase {
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView btnBack;
    public final AppCompatImageView btnSearch;
    /**
     * A ConstraintLayout Group, so changing its visibility shows or hides all the views it
     * references together.
     */
    public final Group controlLayout;
    public final ImageView ivLayoutType;
    public final ImageView ivSortingVideos;
    public final RecyclerView recyclerView;
    public final TextView tvCountVideos;
    public final TextView tvNoVideoFound;
    public final MaterialTextView tvTitle;
    /**
     * These three fields are typed as plain View, so any view type fits here; code that needs a
     * more specific type must cast.
     */
    public final View layoutEmpty;
    public final View recyclerContainer;
    public final View viewTabColor;
    public final TextView tvFolderName;

    /**
     * Each argument goes into the field of the same name. Three views of different kinds arrive as
     * plain View, so a wrong argument order is not caught at compile time.
     */
    protected FragmentFolderVideosBinding(Object bindingComponent, View root, AppBarLayout appBarLayout,
            AppCompatImageView btnBack, AppCompatImageView btnSearch, Group controlLayout, ImageView ivLayoutType,
            ImageView ivSortingVideos, RecyclerView recyclerView, TextView tvCountVideos, TextView tvNoVideoFound,
            MaterialTextView tvTitle, View layoutEmpty, View recyclerContainer, View viewTabColor,
            TextView tvFolderName) {
        // Passes 0 as the last argument to DataBindingBase, as the other binding bases here do.
        super(bindingComponent, root, 0);
        this.appBarLayout = appBarLayout;
        this.btnBack = btnBack;
        this.btnSearch = btnSearch;
        this.controlLayout = controlLayout;
        this.ivLayoutType = ivLayoutType;
        this.ivSortingVideos = ivSortingVideos;
        this.recyclerView = recyclerView;
        this.tvCountVideos = tvCountVideos;
        this.tvNoVideoFound = tvNoVideoFound;
        this.tvTitle = tvTitle;
        this.layoutEmpty = layoutEmpty;
        this.recyclerContainer = recyclerContainer;
        this.viewTabColor = viewTabColor;
        this.tvFolderName = tvFolderName;
    }
}
