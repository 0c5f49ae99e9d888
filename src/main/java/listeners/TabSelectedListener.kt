package listeners

import com.google.android.material.tabs.TabLayout

/**
 * Tab selection listener of the dashboard tab strip. The pager follows the tabs through
 * TabLayoutMediator, so nothing more is done here.
 */
class TabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
