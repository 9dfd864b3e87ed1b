package zensaria.custom.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.data.Payload
import app.loader.dots.DotsLoadingDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The view parts nothing in the app starts yet, run as a caller would. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpareViewsTest {
    @Test
    fun loadingDotsDrawThreeDotsThatPulse() {
        val dots = DotsLoadingDrawable()
        dots.setBounds(0, 0, 100, 40)
        val bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)
        dots.draw(Canvas(bitmap))
        // r = (40 - 8) / 6, centres 4 px + 2r apart around x = 50
        for (x in intArrayOf(35, 50, 64)) assertEquals(Color.WHITE, bitmap.getPixel(x, 20))
        assertEquals(0, bitmap.getPixel(43, 20))
        dots.start()
        // the animators that start() runs drive each dot's scale: 1 -> 0.3 -> 1 over 750 ms
        dots.animators[1].currentPlayTime = 375
        assertEquals(0.3f, dots.scales[1], 0.01f)
        dots.stop()
    }

    @Test
    fun framePageListsTheFramesItIsGiven() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = 0x7f7f0001 }
        activity.setContentView(container)
        val page = GridMultiFramerScrollPagerFrameFragment()
        page.arguments = Bundle().apply { putSerializable("FRAME_DATA", arrayListOf(Payload(), Payload(), Payload())) }
        activity.supportFragmentManager.beginTransaction().add(container.id, page).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(3, page.frameAdapter.itemCount)
        assertEquals(3, page.recyclerView.childCount)
        assertEquals(page.recyclerView.width / 3, page.recyclerView.getChildAt(0).width)
    }
}
