/*
 * Holds views from either of two layouts in one shape, so callers can use the same fields for
 * both. Each constructor fills all seven fields. getRoot returns rootView, which is the
 * ConstraintLayout for the first layout and the AppBarLayout for the second.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.gartanex.musicplayer.musicapps.music.audios.ui.views.inset.InsetsRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ViewBindingHolder implements ViewBinding {
    public final View contentView;
    public final View headerView;
    public final View inputView;
    public final ViewGroup listView;
    public final ViewGroup rootView;
    public final View titleView;
    public final View toolbar;

    /**
     * First layout: the content and title views are frame layouts, the list field holds a bottom
     * navigation view, and the input, toolbar and header fields hold ViewStubs.
     */
    public ViewBindingHolder(ConstraintLayout rootView, FrameLayout contentView, BottomNavigationView listView, CoordinatorLayout coordinatorLayout, FrameLayout titleView, ViewStub inputView, ViewStub toolbar, ViewStub headerView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.listView = listView;
        this.titleView = titleView;
        this.inputView = inputView;
        this.toolbar = toolbar;
        this.headerView = headerView;
    }

    /**
     * Second layout: content and header are image views, title is a text view, the list is an
     * InsetsRecyclerView and the input is a text field. Because the fields are typed View or
     * ViewGroup, callers must cast before using any type-specific methods.
     */
    public ViewBindingHolder(CoordinatorLayout coordinatorLayout, AppBarLayout rootView, AppCompatImageView contentView, MaterialTextView titleView, InsetsRecyclerView listView, TextInputEditText inputView, MaterialToolbar toolbar, AppCompatImageView headerView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.titleView = titleView;
        this.listView = listView;
        this.inputView = inputView;
        this.toolbar = toolbar;
        this.headerView = headerView;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }
}
