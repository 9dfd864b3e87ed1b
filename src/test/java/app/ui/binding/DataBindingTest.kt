/*
 * Inflates three layouts through DataBindingUtil and checks that each returns the binding class
 * mapped to it, with fields pointing at the very views the layout created.
 */
package app.ui.binding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.draromex.digital.compass.R
import com.draromex.digital.compass.compass_utils.view.BalanceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    @Test
    fun setContentViewAndInflateBindTheLayoutsViewsThroughTheMapper() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val main = DataBindingUtil.setContentView<CompassMainBaseBinding>(activity, R.layout.activity_main)
        // setContentView is typed to the base class; this pins the implementation chosen for
        // activity_main.
        assertTrue(main is CompassBindingImpl)
        assertSame(activity.findViewById(R.id.clock_face), main.clockFace)
        assertSame(activity.findViewById(R.id.remove_ads), main.footerLayout)
        assertSame(activity.findViewById(R.id.txt_ut), main.valueText)
        assertTrue(main.compassView is BalanceView)
        // The binding is stored as a tag on its root, which is how DataBindingUtil.getBinding
        // finds it later.
        assertSame(main, main.root.getTag(androidx.databinding.library.R.id.dataBinding))

        val list: ListBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.compass_fragment, null, false)
        assertTrue(list is RecyclerListBinding)
        // In compass_fragment the recycler view is the root itself.
        assertSame(list.root, list.recyclerView)

        val local = DataBindingUtil.setContentView<LayoutBaseBinding>(activity, R.layout.activity_local)
        assertEquals(R.id.txt_latitude, local.latitudeText.id)
        assertEquals(R.id.btn_back_Local, local.btnBackLocal.id)
    }
}
