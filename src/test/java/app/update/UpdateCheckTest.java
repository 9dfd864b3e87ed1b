package app.update;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.draromex.digital.compass.R;

import com.galvofen.networklibs.core.model.AppUpdate;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;

import app.analytics2.CacheSettings;
import app.config.ServerConfig;
import b.c.b.b.h.a.i0;
import backend.AppBackend;
import backend.RemoteConfigBackend;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /** MainActivity's start of the update check: remote config defaults, fetch, then the listener. */
    private static void check(Activity activity, String published) {
        RemoteConfigBackend.values.put("DIGITAL_COMPASS_CHECK_UPDATE_APP", published);
        UpdateChecker checker = new UpdateChecker(activity);
        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put("DIGITAL_COMPASS_CHECK_UPDATE_APP", 1);
        FirebaseRemoteConfig config = checker.getRemoteConfig().fetchConfig(false, defaults);
        config.fetch(CacheSettings.fetchIntervalSeconds).addOnCompleteListener(activity, new UpdateCheckListener(checker, config));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changedKeyAsksBackendCachesAndShowsAnswer_sameKeyAsksNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        i0.f = PreferenceManager.getDefaultSharedPreferences(app);
        i0.g = app;
        AppBackend backend = AppBackend.shared();
        ServerConfig.baseUrl = backend.url();
        int asked = backend.requests.size();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        check(activity, "1"); // the stored CHECK_UPDATE is 1 by default
        check(activity, "2");
        Dialog dialog = null;
        for (long deadline = System.currentTimeMillis() + 10_000; dialog == null && System.currentTimeMillis() < deadline; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }

        assertEquals(Collections.singletonList("/App/API/check_update.php?package_name=" + app.getPackageName() + "&locale=en"),
                backend.requests.subList(asked, backend.requests.size()));
        assertEquals(2, i0.W("CHECK_UPDATE", 1));
        assertEquals(3, new Gson().fromJson(i0.Y("APP_UPDATE", ""), AppUpdate.class).getAppInfo().getVersionCode());

        // versionCode 3 is above 2: the update dialog in English (the device language), with "later".
        assertEquals("A new version of Digital Compass is available. Update now for the latest improvements.",
                ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_later).getVisibility());
    }
}
