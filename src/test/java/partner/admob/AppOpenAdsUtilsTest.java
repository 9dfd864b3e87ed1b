package partner.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.res.task.TaskBase;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdsUtilsTest {

    /** No app-open ad comes: the load ends, the start tells the listener (the splash goes on) and asks again. */
    @Test
    public void startWithoutAnAdTellsTheListenerAndRequestsAgain() {
        List<String> events = new ArrayList<>();
        AppOpenAdsUtils utils = new AppOpenAdsUtils();
        utils.application = RuntimeEnvironment.getApplication();
        utils.adListener = new TaskBase() {
            @Override
            public void onIdle() {
                events.add("idle");
            }

            @Override
            public void onStart() {
                events.add("dismissed");
            }

            @Override
            public void onStop() {
                events.add("shown");
            }
        };
        utils.loadAd();
        assertTrue(utils.isLoadingAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(utils.isLoadingAd);

        utils.onStart();
        assertEquals(List.of("idle"), events);
        assertTrue(utils.isLoadingAd);
    }
}
