package app.tutorial

import androidx.viewpager2.widget.ViewPager2
import com.draromex.digital.compass.ui.activities.tutorial.TutorialActivity

/**
 * Page change listener for the tutorial ViewPager.
 *
 * Handles the visibility of the tutorial controls (start, back, next, done and the
 * page indicator) based on the current position.
 *
 * @param activity The [TutorialActivity] instance managing UI updates.
 */
internal class TutorialPageListener(val activity: TutorialActivity) :
    ViewPager2.OnPageChangeCallback() {
    /**
     * Updates the visibility of the tutorial controls for the page at [position].
     *
     * @param position The position of the page (0-based index).
     */
    override fun onPageSelected(position: Int) {
        // The first block sets controls for the first page versus later pages. The second block
        // runs afterwards and overrides them for the last page.
        when {

            // Any page after the first one.
            position > 0 -> {
                // A null binding skips every visibility change on this pass.
                val b = activity.binding
                b?.tvNext?.let { activity.showView(it) }
                b?.tvSkip?.let { activity.showView(it) }
                b?.indicator?.let { activity.showView(it) }
                b?.tvNextOne?.let { activity.hideView(it) }
            }

            else ->{

            val b = activity.binding
            b?.tvNextOne?.let { activity.showView(it) }
            b?.tvNext?.let { activity.hideView(it) }
            b?.tvSkip?.let { activity.hideView(it) }
            b?.indicator?.let { activity.hideView(it) }
            }
        }

        // Special handling for the LAST page in the tutorial.
        when (position) {

            // The adapter must be set before any page callback fires, or the !! throws. With a
            // one-page tutorial, position 0 is both first and last, so startText and doneText both
            // show. With zero items the last index is -1 and never matches.
            activity.adapter!!.itemCount - 1 -> {
                val b = activity.binding
                b?.tvTry?.let { activity.showView(it) }
                b?.indicator?.let { activity.hideView(it) }
                b?.tvSkip?.let { activity.hideView(it) }
                b?.tvNext?.let { activity.hideView(it) }
            }

            else ->{
            activity.binding?.tvTry?.let { activity.hideView(it) }
            }
        }

    }
}
