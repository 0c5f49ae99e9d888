/*
 * Abstract main-screen binding that holds the app bar, two image buttons, the tab layout and the
 * view pager in final fields. Constructor parameter names differ from the fields: appIcon is
 * stored as btnPremium, searchButton as btnSearch and viewPager as vpFragment, so callers must
 * pass the views in that order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MainLayoutBinding extends DataBindingBase {
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView btnPremium;
    public final AppCompatImageView btnSearch;
    public final TabLayout tabs;
    public final ViewPager vpFragment;

    public MainLayoutBinding(Object obj, View view, AppBarLayout appBarLayout, AppCompatImageView appIcon, AppCompatImageView searchButton, TabLayout tabs, ViewPager viewPager) {
        super(obj, view, 0);
        this.appBarLayout = appBarLayout;
        this.btnPremium = appIcon;
        this.btnSearch = searchButton;
        this.tabs = tabs;
        this.vpFragment = viewPager;
    }
}
