/*
 * Schedules and shows the app's recurring notification. scheduleDailyAlarm picks the next of five
 * fixed local times, today or else the first slot tomorrow. It then sets an exact wake-up alarm
 * that broadcasts to AlarmReceiver with the slot index. showNotification builds a custom-layout
 * notification showing a random line from a string array, which opens the splash screen when
 * tapped, and posts it on a high-importance channel. The manager and builder live in shared fields
 * that each showNotification call overwrites.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.draromex.digital.compass.R
import com.draromex.digital.compass.base.GlobalApp
import com.draromex.digital.compass.receiver.AlarmReceiver
import com.draromex.digital.compass.ui.activities.splash.SplashActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlin.random.Random

object NotificationHelper {

    /**
     * A fixed ID means each new notification replaces the previous one instead of stacking.
     */
    private const val NOTIFICATION_ID = 145
    /**
     * Set by showNotification and null until that method has run once.
     */
    var notificationManager: NotificationManager? = null

    @SuppressLint("StaticFieldLeak")
    var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * Lên lịch hiển thị thông báo hằng ngày theo khung giờ
     */
    fun scheduleDailyAlarm() {
        // Index of the chosen slot; it stays 0 when every slot today has already passed.
        var optimalPosition = 0

        // Slots are in ascending order, so the first future one found is the soonest.
        val timeIntervals: List<HashMap<String, Int>> = listOf(
            hashMapOf("HOUR" to 9, "MINUTES" to 0),
            hashMapOf("HOUR" to 11, "MINUTES" to 30),
            hashMapOf("HOUR" to 15, "MINUTES" to 0),
            hashMapOf("HOUR" to 17, "MINUTES" to 30),
            hashMapOf("HOUR" to 21, "MINUTES" to 0),
        )

        val currentDate = Date()
        val calendar = Calendar.getInstance()
        calendar.time = currentDate

        // Today's first slot is the starting default for the chosen time.
        calendar[Calendar.HOUR_OF_DAY] = timeIntervals[0]["HOUR"]!!
        calendar[Calendar.MINUTE] = timeIntervals[0]["MINUTES"]!!
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        var chosenMillis: Long = calendar.timeInMillis

        var i = 0
        while (i < timeIntervals.size) {
            calendar[Calendar.HOUR_OF_DAY] = timeIntervals[i]["HOUR"]!!
            calendar[Calendar.MINUTE] = timeIntervals[i]["MINUTES"]!!
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            // Example: at 12:00, the 9:00 and 11:30 slots have passed, so 15:00 is chosen with
            // index 2.
            if (System.currentTimeMillis() < calendar.timeInMillis) {
                chosenMillis = calendar.timeInMillis
                optimalPosition = i
                break
            }

            // After 21:00 no slot remains, so the alarm falls to 9:00 the next day, computed as
            // today's 9:00 plus 24 hours.
            if (i == timeIntervals.size - 1) {
                calendar[Calendar.HOUR_OF_DAY] = timeIntervals[0]["HOUR"]!!
                calendar[Calendar.MINUTE] = timeIntervals[0]["MINUTES"]!!
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                chosenMillis = calendar.timeInMillis + 24 * 60 * 60 * 1000
            }
            i++
        }

        // The alarm fires a broadcast that carries the slot index as EXTRA_POSITION.
        val alarmManager = GlobalApp.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(GlobalApp.context, AlarmReceiver::class.java)
        intent.action = "KEY_RUN_ALARM_DEFAULT"
        intent.putExtra("EXTRA_POSITION", optimalPosition)

        val formatter  = SimpleDateFormat("MM-dd-yyyy hh:mm")
        formatter.timeZone = TimeZone.getDefault()

        val dateTime = Date()
        if (chosenMillis.toString().length == 10) dateTime.time = chosenMillis * 1000 else dateTime.time = chosenMillis
        val timeLog = "set time = " + formatter.format(dateTime)

        // Request code 200 with FLAG_UPDATE_CURRENT reuses one pending intent, so each call
        // replaces the earlier alarm instead of adding another.
        val pendingIntent = PendingIntent.getBroadcast(GlobalApp.context, 200, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // From API 23, an exact alarm that still fires while the device is idle is used; older
        // releases use a plain exact alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, chosenMillis, pendingIntent)
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, chosenMillis, pendingIntent)
        }
    }

    /**
     * Hiển thị thông báo thường nhật
     */
    fun showNotification(context: Context) {

        // Refreshes the shared manager from the given context on every call.
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val contentView = RemoteViews(context.packageName, R.layout.layout_notification)

        // Click mở ứng dụng
        val openMainIntent = Intent(context, SplashActivity::class.java)
        // NEW_TASK together with CLEAR_TASK opens the splash screen as the root of a fresh task.
        openMainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val openMainPendingIntent = PendingIntent.getActivity(context, 0, openMainIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Build thông báo
        notificationBuilder = NotificationCompat.Builder(context, "NOTIFICATION_CHANNEL_ID").apply {
            setSmallIcon(R.drawable.ic_small_notification)
            // The later setDefaults call overrides this one, so vibration is the only default
            // left.
            setDefaults(0)
            setLights(Color.BLUE, 5000, 5000)
            setAutoCancel(true)
            setDefaults(Notification.DEFAULT_VIBRATE)
            setContent(contentView)
            setContentIntent(openMainPendingIntent)
        }

        // The text is set on the same RemoteViews object already given to the builder, before the
        // notification is built.
        contentView.setTextViewText(
            R.id.txtContent,
            context.resources.getStringArray(R.array.title_notification).random(Random)
        )

        with(notificationManager!!) {
            // This channel ID must match the one passed to the builder above.
            val id = "NOTIFICATION_CHANNEL_ID"
            // Channels exist only from API 26; creating one that already exists is harmless, so
            // this runs on every show.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name: CharSequence = context.getString(R.string.app_name)
                val description = context.getString(R.string.app_name)
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(id, name, importance)
                mChannel.description = description
                createNotificationChannel(mChannel)
            }
            notify(NOTIFICATION_ID, notificationBuilder?.build())
        }
    }
}
