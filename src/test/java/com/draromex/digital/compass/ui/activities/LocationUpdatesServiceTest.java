package com.draromex.digital.compass.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationUpdatesServiceTest {

    @Test
    public void boundServiceBroadcastsEachFix() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<Location> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getParcelableExtra(LocationUpdatesService.EXTRA_LOCATION));
            }
        }, new IntentFilter(LocationUpdatesService.ACTION_BROADCAST));

        LocationUpdatesService service = Robolectric.buildService(LocationUpdatesService.class).create().get();
        LocationUpdatesService.LocalBinder binder =
                (LocationUpdatesService.LocalBinder) service.onBind(new Intent(app, LocationUpdatesService.class));
        binder.getLocationService().requestLocationUpdates();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-33.86);
        fix.setLongitude(151.21);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals(-33.86, received.get(0).getLatitude(), 1e-9);
        assertEquals(151.21, received.get(0).getLongitude(), 1e-9);
    }
}
