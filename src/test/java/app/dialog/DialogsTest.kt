/*
 * Each test builds a dialog on a plain activity that has been set up, shows it with open and
 * drives it with tap. tap sends a real touch, down and then up, rather than calling performClick.
 * After every step the main looper is advanced, so posted dismissals and toasts have already
 * happened when the assertions run. AppPrefs is pointed at the test application so values the
 * dialogs store can be read back.
 */
package app.dialog

import android.app.Dialog
import android.os.Looper
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.shared.data.local.store.prefs.AppPrefs
import com.draromex.digital.compass.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Each dialog driven as its caller drives it: built, shown, its buttons tapped. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        AppPrefs.appContext = RuntimeEnvironment.getApplication()
        AppPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(AppPrefs.appContext)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * idleFor runs everything due within the next second, including delayed posts, not only what
     * is queued now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun Dialog.open(): Dialog = apply { show(); idle() }

    private fun Dialog.tap(id: Int) {
        val view = findViewById<View>(id)
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The point (1, 1) is inside the view, so the down and up form a click for both the
            // view's touch handler and its click handler.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        idle()
    }

    @Test
    fun rateFacesPickTheRatingAndOkSendsItOn() {
        val dialog = RateDialog(activity).open()
        dialog.tap(R.id.btn_ic_rate_sad)
        // Picking the sad face shows it filled and leaves the heart in its unpicked drawable.
        assertEquals(R.drawable.ic_rate_sad, shadowOf((dialog.findViewById<ImageView>(R.id.ic_rate_sad)).drawable).createdFromResId)
        assertEquals(R.drawable.ic_rate_un_heart, shadowOf((dialog.findViewById<ImageView>(R.id.ic_rate_heart)).drawable).createdFromResId)
        dialog.tap(R.id.btn_ok)
        assertFalse(dialog.isShowing)
        // A low rating leads to email. With no email app installed, the dialog closes and shows
        // this toast.
        assertEquals("Please install an email application", ShadowToast.getTextOfLatestToast())

        val again = RateDialog(activity).open()
        again.tap(R.id.btn_ic_rate_heart)
        again.tap(R.id.btn_ok)
        assertTrue(AppPrefs.getBoolean("IS_SUBMIT_RATE", false))
        // The heart rating stores IS_SUBMIT_RATE and opens the store page through a market URI for
        // this package.
        assertEquals("market://details?id=" + activity.packageName, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aFaceDimsWhilePressedAndADragOffItPicksNothing() {
        val dialog = RateDialog(activity).open()
        val sad = dialog.findViewById<View>(R.id.btn_ic_rate_sad)
        // The down at x 1 is on the view; the move and the up at x 5000 are far outside it.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to 5000f, MotionEvent.ACTION_UP to 5000f)) {
            sad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 1f, 0))
            // Pressing dims the face to 0.7 alpha at once, before any idle.
            if (action == MotionEvent.ACTION_DOWN) assertEquals(0.7f, sad.alpha, 0f)
        }
        idle()
        assertEquals(1f, sad.alpha, 0f)
        // Alpha returns to 1 and the sad face keeps its unpicked drawable, so a release off the
        // view chooses nothing.
        assertEquals(R.drawable.ic_rate_un_sad, shadowOf((dialog.findViewById<ImageView>(R.id.ic_rate_sad)).drawable).createdFromResId)
    }

    @Test
    fun gpsOkRunsTheActionAndCloseOnlyCloses() {
        var opened = 0
        val dialog = GpsDialog(activity) { opened++ }.open()
        dialog.tap(R.id.btnClose)
        assertFalse(dialog.isShowing)
        // The same dialog can be shown again after Close; OK then runs the action once and closes
        // the dialog.
        dialog.open().tap(R.id.btn_ok)
        assertEquals(1, opened)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun networkErrorClosesOnlyFromItsButton() {
        val dialog = NetworkErrorDialog(activity).open()
        // Back is ignored, so the dialog stays open until its close button is tapped.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        dialog.tap(R.id.btnClose)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun compassErrorStoresDontShowAgainAndCloses() {
        var closed = false
        val dialog = CompassErrorDialog(activity) { closed = true }.open()
        // performClick is enough for the checkbox, and the choice is stored at once, before Close
        // is tapped.
        dialog.findViewById<View>(R.id.cb_not_show_again).performClick()
        assertTrue(AppPrefs.getBoolean("KEY_ERROR_COMPASS", false))
        dialog.tap(R.id.btnClose)
        assertTrue(closed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun updateLaterClosesUpdateHandsTheLinkOnAndForcedStaysOpen() {
        val links = ArrayList<String>()
        val listener = object : UpdateDialog.UpdateListener() {
            override fun onUrlSelected(url: String) { links.add(url) }
        }
        val dialog = UpdateDialog(activity, "", "<b>Faster</b> compass", false, "https://example.org/app")
        dialog.onUpdateClickListener = listener
        dialog.open().tap(R.id.tv_later)
        assertFalse(dialog.isShowing)
        dialog.open().tap(R.id.tv_update)
        assertFalse(dialog.isShowing)
        // The bold tags are rendered rather than shown, so the text reads without markup.
        assertEquals("Faster compass", dialog.findViewById<android.widget.TextView>(R.id.tv_update_content).text.toString())

        val forced = UpdateDialog(activity, "", "x", true, "https://example.org/app")
        forced.onUpdateClickListener = listener
        forced.open()
        // A forced update hides Later. Tapping Update passes the link on but leaves the dialog
        // open.
        assertEquals(View.GONE, forced.findViewById<View>(R.id.tv_later).visibility)
        forced.tap(R.id.tv_update)
        assertTrue(forced.isShowing)
        // One link comes from each Update tap: one from the normal dialog and one from the forced
        // one.
        assertEquals(listOf("https://example.org/app", "https://example.org/app"), links)
    }

    @Test
    fun aDialogClosedWithBackBeforeItsDismissTaskLeavesTheRegistry() {
        val dialog = AlertDialog.Builder(activity).setMessage("Loading").create()
        ShowDialogTask(activity, dialog).run()
        assertTrue(dialog in DialogRegistry.dialogs)
        dialog.onBackPressed()
        idle()
        assertFalse(dialog.isShowing)
        // The dismiss task still removes a dialog that back has already closed.
        DismissDialogTask(dialog).run()
        assertFalse(dialog in DialogRegistry.dialogs)
    }
}
