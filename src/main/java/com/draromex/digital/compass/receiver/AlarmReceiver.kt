/*
 * Handles two alarm broadcast actions by holding a shared wake lock while it posts a notification
 * and books the next alarm. Both branches first release any lock left in WakeLockHolder, create a
 * fresh one with a ten-minute timeout, store it there, then release and clear it once
 * NotificationHelper returns. Other actions and a null context do nothing.
 */
package com.draromex.digital.compass.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import app.notification.NotificationHelper
import app.util.wakelock.WakeLockHolder

/**
 * Receives the alarm broadcasts.
 * KEY_RUN_ALARM_DEFAULT: shows the notification (at random for positions 1..3) and schedules the next alarm.
 * KEY_CANCEL_ALARM: shows the notification and schedules the next alarm.
 */
class AlarmReceiver : BroadcastReceiver() {
    val logTag = "AlarmReceiver"

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return

        // A null intent with a non-null context throws here.
        val action = intent!!.action
        if (action == "KEY_RUN_ALARM_DEFAULT") {
            // Defaults to 0 when the extra is missing, which is outside 1..3, so the notification
            // always shows.
            val position = intent.getIntExtra("EXTRA_POSITION", 0)
            WakeLockHolder.wakeLock?.release()

            val wakeLock: PowerManager.WakeLock =
                (context.getSystemService(Context.POWER_SERVICE) as PowerManager).run {
                    newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE, "tag"
                    )
                }.apply {
                    WakeLockHolder.wakeLock = this
                }
            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/)

            // for positions 1..3 the notification is shown with a one-in-three chance
            val randomValue = if (position in 1..3) (Math.random() * 3).toInt()
            else 0

            // Example: Math.random() of 0.5 gives 1.5, truncated to 1, so no notification is
            // shown; values below one third give 0.
            if (randomValue == 0) {
                NotificationHelper.showNotification(context)
            }
            // Runs whether or not the notification was shown, so the chain of alarms continues.
            NotificationHelper.scheduleDailyAlarm()

            // release wake lock at last
            WakeLockHolder.wakeLock?.release()
            WakeLockHolder.wakeLock = null
        } else if (action == "KEY_CANCEL_ALARM") {
            WakeLockHolder.wakeLock?.release()

            val wakeLock: PowerManager.WakeLock =
                (context.getSystemService(Context.POWER_SERVICE) as PowerManager).run {
                    newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE, "tag"
                    )
                }.apply {
                    WakeLockHolder.wakeLock = this
                }
            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/)

            // Unlike the default branch, this one shows the notification every time.
            NotificationHelper.showNotification(context)
            NotificationHelper.scheduleDailyAlarm()

            // release wake lock at last
            WakeLockHolder.wakeLock?.release()
            WakeLockHolder.wakeLock = null
        }
    }
}
