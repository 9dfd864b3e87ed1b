/*
 * Checks the heading text that SOTWFormatter makes from degrees, using a Context from
 * Robolectric's application. The cases cover rounding to whole degrees, the switch of name at the
 * half-sector edges (22.5°, 337.5°), wrapping near 360 and folding a negative heading into 0..360.
 * They also cover the full direction names from formatNames.
 */
package com.draromex.digital.compass.compass_utils

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CompassUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun headingTextsAtSectorBoundariesAndAroundNorth() {
        val formatter = SOTWFormatter(context)
        // 22.4 rounds down and stays in N, while 22.6 rounds to 23 and crosses into NE. So the
        // sector is picked from the exact value, and the rounded number is only what is shown.
        assertEquals("22° N", formatter.format(22.4f))
        assertEquals("23° NE", formatter.format(22.6f))
        assertEquals("337° NW", formatter.format(337f))
        assertEquals("338° N", formatter.format(338f))
        // 359.6 rounds to 360 and is printed as 0, so the wrap applies after rounding as well as
        // to 360 itself.
        assertEquals("0° N", formatter.format(359.6f))
        assertEquals("0° N", formatter.format(360f))
        assertEquals("270° W", formatter.format(-90f))
        assertEquals("Southwest", formatter.formatNames(225f))
        assertEquals("North", formatter.formatNames(359.9f))
    }
}
