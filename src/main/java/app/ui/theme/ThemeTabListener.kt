package app.ui.theme

import com.google.android.material.tabs.TabLayout

import app.ui.binding.TabPagerBaseBinding

import com.draromex.digital.compass.ui.fragments.ThemeFragment

/**
 * Only c acts, jumping the pager straight to the tab without animation. a and b do nothing.
 */
class ThemeTabListener(private val fragment: ThemeFragment) : TabLayout.d {

    /**
     * Called when a tab enters the selected state.
     *
     * @param tab The tab that was selected
     */
    override fun c(tab: TabLayout.g?) {
        (fragment.getBinding() as TabPagerBaseBinding).viewPager.setCurrentItem(tab!!.d, false)
    }

    override fun a(tab: TabLayout.g?) {

    }

    override fun b(tab: TabLayout.g?) {

    }
}
