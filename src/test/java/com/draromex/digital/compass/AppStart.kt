/*
 * Walks the app's launch path and leaves a readable trail: start prepares providers, services and
 * the backend address, then loops over activities, following each started intent to the next
 * screen. Every screen passes through show, which gathers visible texts with collect and writes a
 * PNG, while tap plays the user on screens that wait. say sends each line to standard output and
 * to the report, which start writes next to the images at the end.
 */
package com.draromex.digital.compass

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import app.config.ServerConfig
import backend.AppBackend
import backend.RemoteConfigBackend
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start: runs the app in Robolectric as Android does. The Application that the manifest names
 * is created first, then the launcher activity; the main looper runs on through the screens'
 * delays, and every activity that is started is opened in turn. A screen that waits for the user
 * (the tutorial on first launch) gets a tap on its shown next/try button each second. Each screen
 * is reported (activity, visible texts and taps) and drawn to target/start/NN-Name.png.
 *
 *   mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    /**
     * Emptied and recreated as each instance is built, so images from an earlier run never mix
     * with this one's.
     */
    private val out = File("target/start").apply { deleteRecursively(); mkdirs() }
    private val report = StringBuilder()

    /**
     * Lines reach the console at once but the report file only at the end of start.
     */
    private fun say(line: String) {
        println(line)
        report.append(line).append('\n')
    }

    @Test
    fun start() {
        val app: Application = RuntimeEnvironment.getApplication()
        say("application: ${app.javaClass.name}")
        // Android creates the manifest's providers at process start (lifecycle-process's among them);
        // Robolectric's test runner creates none, so the start does.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            // Passing the ProviderInfo gives the provider the manifest's authority and settings.
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
            say("provider: ${it.name}")
        }
        // Android creates a bound service and hands its binder to bindService's callers; Robolectric
        // hands a null binder unless told, so the start creates each of the manifest's services.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services?.forEach {
            val cls = Class.forName(it.name).asSubclass(Service::class.java)
            val bind = Intent(app, cls)
            // A freshly created service's own onBind supplies the binder that bindService callers
            // then receive.
            val binder = Robolectric.buildService(cls, bind).create().get().onBind(bind)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, cls), binder)
            say("service: ${it.name}")
        }
        // The backend stand-in answers in place of the address that GlobalApp sets; remote config
        // publishes a new update key, so the update check asks it.
        val backend = AppBackend.shared()
        ServerConfig.baseUrl = backend.url()
        RemoteConfigBackend.values["DIGITAL_COMPASS_CHECK_UPDATE_APP"] = "2"
        say("backend: ${backend.url()}")
        // Null when the manifest declares no launcher activity, and then no screen is opened.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screens = 0
        // MAX_SCREENS stops a chain of screens that keep starting one another.
        while (intent != null && screens < MAX_SCREENS) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            // setup takes the activity through create, start and resume until it is visible.
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            screens++
            intent = null
            // Run the main looper on, a step at a time, until the screen starts another one.
            var waited = Duration.ZERO
            val taps = mutableListOf<String>()
            // Up to WAIT per screen in STEP slices: 20 s in 100 ms steps is 200 idle rounds.
            while (intent == null && waited < WAIT) {
                shadowOf(Looper.getMainLooper()).idleFor(STEP)
                waited += STEP
                intent = shadowOf(activity).nextStartedActivity
                    ?.takeIf { it.component?.packageName == app.packageName }
                // Taps fall on multiples of TAP_EVERY: with 100 ms steps, on the 10th, 20th and
                // later rounds, at most 20 per screen.
                if (intent == null && waited.toMillis() % TAP_EVERY.toMillis() == 0L) tap(activity, taps)
            }
            show(screens, activity.javaClass.name + if (activity.isFinishing) " (finished)" else "", activity.window.decorView)
            taps.forEach { say("    tapped $it") }
            // Only the latest dialog is drawn, and only while it is open.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                ?.let {
                    // Robolectric keeps a dialog's window at its first height: lay it out at its content's.
                    val root = it.window!!.decorView
                    // Width fixed at the window's own, height left free so the content decides it.
                    root.measure(MeasureSpec.makeMeasureSpec(root.width, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED)
                    root.layout(0, 0, root.measuredWidth, root.measuredHeight)
                    show(screens, "dialog ${it.javaClass.name}", root)
                }
        }
        // Each path the backend answered, in the order served.
        backend.requests.forEach { say("backend served: $it") }
        File(out, "report.txt").writeText(report.toString())
    }

    private fun show(n: Int, name: String, root: View) {
        val texts = mutableListOf<String>()
        collect(root, texts)
        say("screen $n: $name")
        texts.forEach { say("    $it") }
        // A view with no size cannot be drawn, since Bitmap.createBitmap rejects zero dimensions,
        // so it is only reported.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Keeps the simple class name: "app.x.MainActivity (finished)" gives "MainActivity",
            // so screen 3 becomes 03-MainActivity.png; a dialog shares its screen's number.
            val png = File(out, "%02d-%s.png".format(n, name.substringAfterLast('.').substringBefore(' ')))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            say("    drawn to $png")
        }
    }

    private fun tap(activity: Activity, taps: MutableList<String>) {
        // The first id in USER_TAPS that exists and is shown wins; with none, nothing is tapped.
        val view = USER_TAPS.mapNotNull { activity.findViewById<View?>(it) }.firstOrNull { it.isShown } ?: return
        taps.add(activity.resources.getResourceEntryName(view.id))
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down then up at the view's centre make a click.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.width / 2f, view.height / 2f, 0))
        }
    }

    private fun collect(view: View, texts: MutableList<String>) {
        // isShown is false if the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        // Depth first, in child order.
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    companion object {
        /**
         * Limits for the walk: screens followed, looper step, wait per screen, tap interval and
         * buttons tried in order of preference.
         */
        private const val MAX_SCREENS = 8
        private val STEP: Duration = Duration.ofMillis(100)
        private val WAIT: Duration = Duration.ofSeconds(20)
        private val TAP_EVERY: Duration = Duration.ofSeconds(1)
        private val USER_TAPS = listOf(R.id.tv_next_one, R.id.tv_next, R.id.tv_try)
    }
}
