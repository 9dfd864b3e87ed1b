package app.tutorial

import androidx.fragment.app.Fragment

/**
 * Model class representing a single tutorial screen.
 *
 * Holds a fragment of the kind displayed inside the tutorial's
 * ViewPager2; the adapter shows a new instance of its class.
 *
 *  @param fragment The Fragment instance for this tutorial page.
 */
class TutorialPage(var fragment: Fragment)
