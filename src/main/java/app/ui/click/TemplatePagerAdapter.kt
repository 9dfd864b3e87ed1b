/*
 * Supplies ViewPager2 pages of LayoutChooseFragment built from template groups. In list mode each
 * group gets its own page with its listThumb. Otherwise there is a single page, taken from the
 * first group, with listThumbMap.
 */
package app.ui.click

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.data.template.TemplateGroup
import com.draromex.digital.compass.ui.fragments.LayoutChooseFragment
import kotlin.collections.toList

class TemplatePagerAdapter (fragmentActivity: FragmentActivity, var listRootTemplate: MutableList<TemplateGroup>, var listMode: Boolean)
    : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        // Outside list mode the single page still reads index 0, so listRootTemplate must hold at
        // least one group.
        return if (listMode) listRootTemplate.size else 1
    }

    override fun createFragment(position: Int): Fragment {
        return if (listMode)
            LayoutChooseFragment.newInstance(
                listMode,
                listRootTemplate.toList()[position].folder,
                listRootTemplate.toList()[position].listThumb,
                listRootTemplate.toList()[position].templates
            )
        else
            LayoutChooseFragment.newInstance(
                listMode,
                listRootTemplate.toList()[position].folder,
                listRootTemplate.toList()[position].listThumbMap,
                listRootTemplate.toList()[position].templates
            )
    }
}
