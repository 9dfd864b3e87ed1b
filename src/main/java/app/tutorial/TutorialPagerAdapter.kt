package app.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * [FragmentStateAdapter] for the tutorial flow.
 *
 * Provides tutorial fragments to display and exposes the fragment count.
 *
 * @param fa Host [FragmentActivity] managing the ViewPager2.
 * @param arrTutorialModel List of [TutorialPage] containing Fragment instances.
 */
class TutorialPagerAdapter(fa: FragmentActivity, arrTutorialModel: ArrayList<TutorialPage>) :
    FragmentStateAdapter(fa) {

    /**
     * itemCount follows this list, so replacing it changes the page count.
     */
    var fragments = arrTutorialModel

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // position lies in 0 until fragments.size, as reported by getItemCount. Each call gets a
        // new instance of the page's fragment, as the adapter may ask for a page again.
        return fragments[position].fragment.javaClass.getDeclaredConstructor().newInstance()
    }
}
