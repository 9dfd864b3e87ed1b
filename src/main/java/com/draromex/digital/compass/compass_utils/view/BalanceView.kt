/*
 * BalanceView and its data source share only sensorValue. Roll and pitch written there are checked
 * every 100 ms by a poll that starts on attach and is removed on detach. onDraw records the pair
 * it draws, so the poll calls invalidate only after a real change.
 */
package com.draromex.digital.compass.compass_utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Bubble level: a ring with a bubble pushed off its centre by the roll (x) and pitch (y) in
 * [sensorValue], 90° reaching the ring. Like a real bubble it rises to the raised edge: a positive
 * roll lowers the right edge, so the bubble goes left; a positive pitch lowers the top edge, so it
 * goes down. The values are written without telling the view, so it looks at them a few times a
 * second while attached and redraws when they have changed.
 */
class BalanceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    val sensorValue = SensorValue()
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        color = Color.WHITE
    }
    private val bubble = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GREEN }
    private var drawnRoll = 0f
    private var drawnPitch = 0f
    /**
     * Runs ten times a second while attached, so a value that changes and changes back between two
     * checks is never drawn.
     */
    private val watch = object : Runnable {
        override fun run() {
            if (sensorValue.roll != drawnRoll || sensorValue.pitch != drawnPitch) invalidate()
            postDelayed(this, 100)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post(watch)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(watch)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Records what is drawn, so the poll redraws only when the values move away from this
        // frame.
        drawnRoll = sensorValue.roll
        drawnPitch = sensorValue.pitch
        val cx = width / 2f
        val cy = height / 2f
        // For a 200 by 100 view, the radius is 50 - 3 = 47, the bubble radius 11.75 and the reach
        // 35.25. A roll of 45 moves the bubble about 17.6 left. A pitch of 90 or more moves it the
        // full 35.25 down, with its edge on the ring.
        val radius = minOf(cx, cy) - ring.strokeWidth
        val bubbleRadius = radius / 4
        val reach = radius - bubbleRadius
        val dx = -(drawnRoll.coerceIn(-90f, 90f) / 90f) * reach
        val dy = (drawnPitch.coerceIn(-90f, 90f) / 90f) * reach
        canvas.drawCircle(cx, cy, radius, ring)
        canvas.drawCircle(cx + dx, cy + dy, bubbleRadius, bubble)
    }
}
