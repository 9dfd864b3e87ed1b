/*
 * Gives dialogs a titleless window with a transparent background, and lets subclasses size views
 * in proportion to screen width, measured against a 1080-pixel reference.
 */
package app.ui.anim

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import app.shared.data.local.store.prefs.AppPrefs
import com.draromex.digital.compass.R

open class CompassDialog(context: Context) : Dialog(context, R.style.ThemeDialog) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Width is ratioSquareWidth/1080 of the screen width in whole pixels, and height keeps the
     * ratioSquareHeight:ratioSquareWidth shape, or equals width when ratioSquareHeight is 0; on a
     * 720-pixel screen, (540, 300) gives 360 by 200.
     */
    open fun View.resizeView(ratioSquareWidth: Int, ratioSquareHeight: Int = 0) {
        val width = AppPrefs.getDisplayMetrics().widthPixels * ratioSquareWidth / 1080
        val height = if (ratioSquareHeight==0) width else width * ratioSquareHeight/ratioSquareWidth

        with(layoutParams) {
            this.width = width
            this.height = height
        }
    }
}
