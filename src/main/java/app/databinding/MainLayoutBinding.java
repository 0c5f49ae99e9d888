package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Keeps only the main-screen views that code reads. The toolbar, logo and app name are not kept.
 */
public abstract class MainLayoutBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView appIcon;
    public final AppCompatImageView searchButton;
    public final TabLayout tabs;
    public final ViewPager viewPager;

    public MainLayoutBinding(Object obj, View view, AppBarLayout appBarLayout, AppCompatImageView appIcon, AppCompatImageView searchButton, TabLayout tabs, ViewPager viewPager) {
        // 0 observable local fields are tracked.
        super(obj, view, 0);
        this.appBarLayout = appBarLayout;
        this.appIcon = appIcon;
        this.searchButton = searchButton;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }
}
