/*
 * View-binding holder for the audio search screen. inflate creates the layout and passes the new
 * tree to bind, which looks up each child by id once and stores it in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartanex.musicplayer.musicapps.music.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of res/layout/fragment_search.xml (the audio search screen). As in the search form of
 * ViewBindingHolder, rootView is the app bar (SearchTextWatcher animates it); getRoot() returns the
 * layout's outer CoordinatorLayout.
 */
public final class FragmentSearchBinding implements ViewBinding {
    public final CoordinatorLayout root;
    /**
     * Holds the view with id appBarLayout, as the constructor's parameter name shows.
     */
    public final AppBarLayout rootView;
    public final AppCompatImageView clearText;
    public final MaterialTextView empty;
    public final RecyclerView recyclerView;
    public final TextInputEditText searchView;
    public final MaterialToolbar toolbar;
    public final AppCompatImageView voiceSearch;

    public FragmentSearchBinding(CoordinatorLayout root, AppBarLayout appBarLayout, AppCompatImageView clearText,
            MaterialTextView empty, RecyclerView recyclerView, TextInputEditText searchView,
            MaterialToolbar toolbar, AppCompatImageView voiceSearch) {
        this.root = root;
        this.rootView = appBarLayout;
        this.clearText = clearText;
        this.empty = empty;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.voiceSearch = voiceSearch;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * With attachToParent true, LayoutInflater.inflate returns the parent instead of the new view.
     * The inflated layout is then the parent's last child, which is why that child is handed to
     * bind.
     */
    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_search, parent, attachToParent);
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view);
    }

    /**
     * The view must be the layout's CoordinatorLayout, or the cast throws ClassCastException.
     * findViewById returns null for an id it cannot find, and that null is stored in the field
     * without a check.
     */
    public static FragmentSearchBinding bind(View view) {
        return new FragmentSearchBinding((CoordinatorLayout) view,
                view.findViewById(R.id.appBarLayout),
                view.findViewById(R.id.clearText),
                view.findViewById(R.id.empty),
                view.findViewById(R.id.recyclerView),
                view.findViewById(R.id.searchView),
                view.findViewById(R.id.toolbar),
                view.findViewById(R.id.voiceSearch));
    }
}
