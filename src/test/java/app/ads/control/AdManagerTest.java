/*
 * Drives the control-layer AdManager the way the app does: initAds with a themed activity, then
 * updateAdConfig, then ad requests. The assertions look through to the shared app.ads.AdManager
 * hub and to the per-network managers. A request that went to Facebook lands in ads.nativead, and
 * one that went to AdMob lands in app.ads2, which shows which network took it.
 */
package app.ads.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.draromex.digital.compass.R;
import com.galvofen.networklibs.core.model.Advertisement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import adkit.sdk.manager.BannerLoadTask;
import ads.nativead.AdShowCallback;
import app.shared.data.local.store.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Before
    public void setUp() {
        // Each test opens its own activity, but preferences are pointed at the test application
        // first.
        AppPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** An activity in the app's theme, set up as the ad layer gets one. */
    private static ActivityController<AppCompatActivity> open() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        // setup runs the activity through create, start and resume. The controller is returned so
        // try-with-resources can close it.
        return controller.setup();
    }

    /** The configuration the splash applies picks the network, its order and the unit ids. */
    @Test
    public void updateAdConfigPicksNetworkOrderAndUnitsOfLaterRequests() {
        try (ActivityController<AppCompatActivity> controller = open()) {
            AppCompatActivity activity = controller.get();
            AdManager control = new AdManager();
            control.initAds(activity);

            Advertisement remote = new Advertisement();
            remote.setAdMob(true);
            remote.setFacebook(true);
            remote.setTypeAdFirst(true);
            remote.setFbAdsBanner("fb-banner-remote");
            control.updateAdConfig(remote);

            app.ads.AdManager hub = app.ads.AdManager.getInstance();
            // assertSame checks that the hub keeps the given object itself, not a copy.
            assertSame(remote, hub.advertisement);
            assertEquals("fb-banner-remote", hub.adParameter.facebookParameter.banner);
            // fbAdsNative was never set, so the Facebook native id falls back to the string
            // resource.
            assertEquals(activity.getString(R.string.id_facebook_native), hub.adParameter.facebookParameter.advanced);
            // Advertisement has no AdMob id fields, so the AdMob banner id comes from the
            // resource.
            assertEquals(activity.getString(R.string.id_admob_banner), hub.adParameter.admobParameter.banner);
            hub.runTask(new BannerLoadTask(hub, activity, new LinearLayout(activity), 4, null, "facebook-first"));
            // With Facebook first, the banner lands in ads.nativead.AdManager's bannerViews and
            // not in app.ads2's.
            assertTrue(ads.nativead.AdManager.getInstance().bannerViews.containsKey("facebook-first"));
            assertFalse(app.ads2.AdManager.getInstance().bannerViews.containsKey("facebook-first"));

            // No configuration given: the cached navigate ad (AdMob only) applies.
            AppPrefs.putString("CACHE_NAVIGATE_APP", "{\"adMob\":true,\"facebook\":false}");
            // The cache holds JSON using Advertisement's field names. The null call parses it into
            // a new hub advertisement.
            control.updateAdConfig(null);
            assertFalse(hub.advertisement.isFacebook());
            hub.runTask(new BannerLoadTask(hub, activity, new LinearLayout(activity), 4, null, "admob-only"));
            // With only AdMob on, the same banner task now goes to app.ads2's manager.
            assertTrue(app.ads2.AdManager.getInstance().bannerViews.containsKey("admob-only"));
        }
    }

    /** The caller of preloadNativeAds hears how the network's load ends. */
    @Test
    public void showInterstitialTellsItsCallerWhenNoAdComes() {
        // Robolectric's networks (mobile connected) lack the type name that NetworkUtils reads.
        for (NetworkInfo info : RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName", ConnectivityManager.getNetworkTypeName(info.getType()));
        }
        try (ActivityController<AppCompatActivity> controller = open()) {
            AppCompatActivity activity = controller.get();
            AdManager control = new AdManager();
            control.initAds(activity);
            Advertisement facebookOnly = new Advertisement();
            facebookOnly.setFacebook(true);
            // Facebook alone is on, so the native preload can only go to Facebook, which serves no
            // ad here.
            control.updateAdConfig(facebookOnly);

            List<String> heard = new ArrayList<>();
            control.preloadNativeAds(activity, new AdShowCallback() {
                @Override
                public void onDismiss() {
                    heard.add("dismiss");
                }

                @Override
                public void onShow() {
                    heard.add("show");
                }
            });
            // Idling the main looper lets the failed load's posted callbacks run before the
            // assertion.
            shadowOf(Looper.getMainLooper()).idle();
            // Only dismiss is heard: show never fires without an ad, and dismiss comes once.
            assertEquals(List.of("dismiss"), heard);
        }
    }
}
