/*
 * format and formatNames share one path: round the heading with wholeDegrees, pick a sector with
 * sector, then look the sector up in a string array read once at construction.
 */
package com.draromex.digital.compass.compass_utils

import android.content.Context
import com.draromex.digital.compass.R
import kotlin.math.roundToInt

/**
 * Sides of the world: turns a heading in degrees into text. The heading is rounded to whole
 * degrees in [0, 360), and the direction is the one of the eight 45° sectors, each centred on its
 * direction, that holds it (N from 338° to 22°).
 */
class SOTWFormatter(context: Context) {
    private val resources = context.resources
    /**
     * Both arrays are read once, so they keep the resources' language at construction time. Each
     * needs eight entries, clockwise from north.
     */
    private val abbreviations = resources.getStringArray(R.array.sotw_abbreviations)
    private val names = resources.getStringArray(R.array.sotw_names)

    /** "45° NE". */
    fun format(degrees: Float): String {
        val whole = wholeDegrees(degrees)
        return resources.getString(R.string.sotw_format, whole, abbreviations[sector(whole)])
    }

    /** "Northeast". */
    fun formatNames(degrees: Float): String = names[sector(wholeDegrees(degrees))]

    /**
     * Rounds first, then wraps: 359.6 rounds to 360 and wraps to 0, and -10 becomes 350. A NaN
     * heading makes roundToInt throw.
     */
    private fun wholeDegrees(degrees: Float): Int = Math.floorMod(degrees.roundToInt(), 360)

    /**
     * Doubling keeps the 22.5° boundaries in integers, since the index is (whole + 22.5) / 45. For
     * 23, (46 + 45) / 90 = 1, NE. For 359, 763 / 90 = 8, which % 8 turns back into 0, N.
     */
    private fun sector(whole: Int): Int = (whole * 2 + 45) / 90 % 8
}
