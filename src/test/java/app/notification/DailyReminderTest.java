/*
 * Checks the app's start-up work and its daily reminder alarm under Robolectric, steering the
 * local clock by swapping the default time zone rather than moving the system clock. setClock
 * picks a zone whose offset makes the current instant read as a given local time, and today builds
 * expected trigger times in that same zone, so both sides agree whatever the machine's real clock
 * and zone are. The second test fires AlarmReceiver twice, once mid-day and once after the last
 * slot.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.draromex.digital.compass.R;
import com.draromex.digital.compass.base.GlobalApp;
import com.draromex.digital.compass.receiver.AlarmReceiver;
import com.draromex.digital.compass.ui.activities.splash.SplashActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import app.ads.control.AdConfig;
import app.shared.data.local.store.prefs.AppPrefs;
import partner.admob.AppOpenAdsUtils;

@RunWith(RobolectricTestRunner.class)
public class DailyReminderTest {
    /**
     * The zone in force before any test changes it, restored once all tests have run.
     */
    private static final TimeZone zone = TimeZone.getDefault();
    /**
     * Milliseconds in a day, 86,400,000, which still fits in an int.
     */
    private static final int DAY = 24 * 60 * 60 * 1000;

    /** Sets the local clock to hour:minute today, through a time zone of that offset. */
    private static void setClock(int hour, int minute) {
        // Target minus the UTC time of day, wrapped into 0..DAY. At 20:00 UTC a target of 08:00
        // gives 12 h; at 03:00 UTC a target of 22:00 gives 19 h, which the next line turns into -5
        // h so the offset stays within half a day. Seconds and milliseconds are subtracted too, so
        // the local time is exactly hour:minute at the call and runs on from there.
        int offset = Math.floorMod((hour * 60 + minute) * 60_000 - (int) (System.currentTimeMillis() % DAY), DAY);
        TimeZone.setDefault(new SimpleTimeZone(offset > DAY / 2 ? offset - DAY : offset, "Test"));
    }

    private static long today(int hour, int minute) {
        // Calendar.getInstance uses the default zone, so the result follows the last setClock.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Runs once before any test, so start-up scheduling sees 8:00 and the first slot expected is
     * 9:00.
     */
    @BeforeClass
    public static void before() {
        setClock(8, 0); // before the application starts
    }

    @AfterClass
    public static void after() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void appStartSetsContextPreferencesAdIdsCrashlyticsAndAlarm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GlobalApp);
        assertSame(app, AppPrefs.appContext);
        assertNotNull(AppPrefs.preferences);
        assertEquals(app.getString(R.string.id_facebook_banner), AdConfig.fbBannerId);
        assertEquals(app.getString(R.string.id_admob_app_open), AppOpenAdsUtils.getInstance().adUnitId);
        // Read through reflection; setAccessible lets the read pass even when the field is not
        // public.
        java.lang.reflect.Field collection = FirebaseCrashlytics.class.getDeclaredField("collectionEnabled");
        collection.setAccessible(true);
        assertTrue(collection.getBoolean(FirebaseCrashlytics.getInstance()));
        assertNotNull(shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
    }

    @Test
    public void startSetsNextSlotAndFiringNotifiesAndSetsTheFollowing() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        assertEquals(today(9, 0), first.triggerAtTime);
        // This is the intent inside the PendingIntent, later handed to the receiver directly
        // instead of waiting for the alarm.
        Intent intent = shadowOf(first.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("EXTRA_POSITION", -1));

        setClock(9, 0);
        new AlarmReceiver().onReceive(app, intent);

        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // contentView is a RemoteViews, so it is inflated into a throwaway FrameLayout to read the
        // shown text.
        CharSequence text = ((TextView) shown.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.txtContent)).getText();
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.title_notification)).contains(text.toString()));
        assertEquals(SplashActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        ShadowAlarmManager.ScheduledAlarm next = alarms.getScheduledAlarms().get(0);
        // Exactly one alarm remains, so scheduling the next slot replaces the fired one rather
        // than adding to it.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(today(11, 30), next.triggerAtTime);
        assertEquals(1, shadowOf(next.operation).getSavedIntent().getIntExtra("EXTRA_POSITION", -1));

        // After the day's last slot: tomorrow's first.
        setClock(22, 0);
        // The intent still carries position 0, yet the next alarm is expected to follow the 22:00
        // clock.
        new AlarmReceiver().onReceive(app, intent);
        ShadowAlarmManager.ScheduledAlarm tomorrow = alarms.getScheduledAlarms().get(0);
        // Adding DAY is exact because the SimpleTimeZone from setClock has no daylight-saving
        // rule, so every day is 24 h.
        assertEquals(today(9, 0) + DAY, tomorrow.triggerAtTime);
        assertEquals(0, shadowOf(tomorrow.operation).getSavedIntent().getIntExtra("EXTRA_POSITION", -1));
    }
}
