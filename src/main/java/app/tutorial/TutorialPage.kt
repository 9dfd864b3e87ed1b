package app.tutorial

import androidx.fragment.app.Fragment

/**
 * Model class representing a single tutorial screen.
 *
 * Holds a reference to the fragment that will be displayed
 * inside the tutorial's ViewPager2.
 *
 *  @param fragment The Fragment instance for this tutorial page.
 */
class TutorialPage(var fragment: Fragment)
