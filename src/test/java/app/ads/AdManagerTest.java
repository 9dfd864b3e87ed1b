/*
 * Each test starts from a fresh Robolectric activity in the app's theme. It points AppPrefs at the
 * default shared preferences and runs AdManager.initAds before any ad call. configure replaces the
 * hub's advertisement directly, so the tests choose networks and their order without a remote
 * answer. The callback records its events in order in one list, and the assertions compare that
 * list whole.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.draromex.digital.compass.R;
import com.galvofen.networklibs.core.model.Advertisement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.core.AdCallback;
import ads.core.AdLoaderHost;
import ads.core.AdProvider;
import app.shared.data.local.store.prefs.AppPrefs;
import partner.admob.AppOpenAdsUtils;

/** With no ad served, the hub's full-screen and native paths end in a callback that lets the caller go on. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    private final List<String> events = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onLoaded() {
            events.add("loaded");
        }

        @Override
        public void onShown(AdProvider adProvider) {
            events.add("shown");
        }

        @Override
        public void onClosed() {
            events.add("closed");
        }

        @Override
        public void onFailed() {
            events.add("failed");
        }
    };

    @Before
    public void setUp() {
        // Set first so that initAds and the later ad calls read preferences from the test
        // application.
        AppPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        activity = controller.get();
        // The theme is set between get and setup, before the activity creates its views.
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        new app.ads.control.AdManager().initAds(activity);
    }

    @After
    public void tearDown() {
        // close drives the activity through its destroy steps so it does not carry over into the
        // next test.
        controller.close();
    }

    private void configure(boolean adMob, boolean facebook, boolean facebookFirst) {
        Advertisement advertisement = new Advertisement();
        advertisement.setAdMob(adMob);
        advertisement.setFacebook(facebook);
        advertisement.setTypeAdFirst(facebookFirst);
        AdManager.getInstance().advertisement = advertisement;
    }

    @Test
    public void fullScreenAdWithNoFillClosesOnEitherNetwork() {
        configure(true, false, false);
        AdManager.getInstance().showFullScreen(callback);
        configure(false, true, false);
        AdManager.getInstance().showFullScreen(callback);
        // Both calls report closed and then loaded, in the same order, so a caller gets its signal
        // to go on whichever network is on.
        assertEquals(List.of("closed", "loaded", "closed", "loaded"), events);
    }

    @Test
    public void facebookInterstitialThatStaysUnloadedIsGivenUpAfterEachTimeout() {
        configure(false, true, false);
        // Clearing both singletons makes the loop build a new host and native manager instead of
        // reusing state left by earlier tests.
        ads.nativead.AdManager.instance = null;
        AdLoaderHost.instance = null;
        // Gives the ad layer a current activity before preload runs.
        AppOpenAdsUtils.getInstance().currentActivity = activity;
        AdLoaderHost host = AdLoaderHost.getInstance();
        // Two rounds check that the timeout clears the unit again after it has already cleared it
        // once.
        for (int round = 1; round <= 2; round++) {
            host.preload(); // creates and loads the interstitial: no fill
            shadowOf(Looper.getMainLooper()).idle();
            host.preload(); // the interstitial is still not loaded: the 6 s timeout runs
            // Advancing the main looper's clock by 6 seconds runs the timeout's posted work.
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
            assertNull("round " + round, host.currentAdUnit);
        }
    }

    @Test
    public void nativeSlotTriesTheOtherNetworkThenFailsOnceAndReleasesItsAd() {
        // Both networks are on with AdMob first, so the slot tries AdMob and then Facebook.
        configure(true, true, false);
        AdManager.getInstance().loadNativeAd(activity, new LinearLayout(activity), null, null, 2, callback, "slot");
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one failed event arrives after both attempts end, not one per network.
        assertEquals(List.of("failed"), events);
        // The slot's entry stays in NativeAdManager after the failure until release removes it.
        assertTrue(ads.nativead.NativeAdManager.getInstance().nativeAds.containsKey("slot"));
        AdManager.getInstance().release("slot");
        assertFalse(ads.nativead.NativeAdManager.getInstance().nativeAds.containsKey("slot"));
    }
}
