/*
 * Abstract holder for a screen with an app bar, search and premium buttons, a tab strip and a
 * pager. A concrete subclass finds these views in its inflated layout and passes them to the
 * constructor. The constructor keeps them in final public fields for callers to use directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class AppBarTabsBinding extends DataBindingBase {
    public final AppBarLayout appBar;
    public final AppCompatImageView btnPremium;
    public final AppCompatImageView btnSearch;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Arguments follow the field order. MainActivityBinding passes its mapped slots 1, 6, 5, 7 and
     * 8 in that order.
     */
    public AppBarTabsBinding(final Object o, final View view, final AppBarLayout appBar, final AppCompatImageView btnPremium, final AppCompatImageView btnSearch, final TabLayout tabLayout, final ViewPager2 viewPager2) {
        super(o, view, 0);
        this.appBar = appBar;
        this.btnPremium = btnPremium;
        this.btnSearch = btnSearch;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }
}
