/*
 * Keeps the video search screen's seven views as final fields assigned once in the constructor.
 * Two parameters are stored under other names: searchField becomes searchView and
 * voiceSearchButton becomes voiceSearch, so callers must use those field names.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public abstract class VideoSearchBindingBase extends DataBindingBase {

    /**
     * Argument order must match the casts in VideoSearchBinding, which pass slots 1, 5, 6, 3, 2, 7
     * and 4 here. Swapping the two AppCompatImageView arguments, clearText and voiceSearchButton,
     * would still compile but would bind each field to the wrong view.
     */
    public VideoSearchBindingBase(Object _bindingComponent, View _root, AppBarLayout appBarLayout, AppCompatImageView clearText, RecyclerView videoList, TextInputEditText searchField, MaterialToolbar toolbar, TextView noVideoText, AppCompatImageView voiceSearchButton) {
        super(_bindingComponent, _root, 0
        );
        this.appBarLayout = appBarLayout;
        this.clearText = clearText;
        this.videoList = videoList;
        this.searchView = searchField;
        this.toolbar = toolbar;
        this.noVideoText = noVideoText;
        this.voiceSearch = voiceSearchButton;
    }

    public final AppBarLayout appBarLayout;

    public final AppCompatImageView clearText;

    public final RecyclerView videoList;

    public final TextInputEditText searchView;

    public final MaterialToolbar toolbar;

    public final TextView noVideoText;

    public final AppCompatImageView voiceSearch;

}
