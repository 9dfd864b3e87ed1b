package app.ui.theme

import com.google.android.material.tabs.TabLayout

import app.ui.binding.TabPagerBaseBinding

import com.draromex.digital.compass.ui.fragments.ThemeFragment

/**
 * Only onTabSelected acts, jumping the pager straight to the tab without animation. The other two
 * do nothing.
 */
class ThemeTabListener(private val fragment: ThemeFragment) : TabLayout.OnTabSelectedListener {

    /**
     * Called when a tab enters the selected state.
     *
     * @param tab The tab that was selected
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        (fragment.binding as TabPagerBaseBinding).viewPager.setCurrentItem(tab!!.position, false)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
