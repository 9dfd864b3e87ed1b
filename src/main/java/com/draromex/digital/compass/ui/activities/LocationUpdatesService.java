package com.draromex.digital.compass.ui.activities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.compass.callbacks.LocationResultListener;

import app.shared.data.local.store.prefs.AppPrefs;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.draromex.digital.compass.R;

import java.util.List;

/**
 * Sends each new location to local receivers as ACTION_BROADCAST, with the Location in
 * EXTRA_LOCATION. That location may be null.
 */
public class LocationUpdatesService extends Service {

  public static final String TAG = LocationUpdatesService.class.getSimpleName();

  public NotificationManager notificationManager;

  /**
   * The desired interval for location updates. Inexact. Updates may be more or less frequent.
   */
  private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 3000;

  /**
   * The fastest rate for active location updates. Updates will never be more frequent
   * than this value.
   */
  private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
      UPDATE_INTERVAL_IN_MILLISECONDS / 2;


  /**
   * Provides access to the Fused Location Provider API.
   */
  public FusedLocationProviderClient locationClient;

  /**
   * Callback for changes in location.
   */
  public LocationCallback locationCallback;

  public Handler handler;

  /**
   * Stores parameters for requests to the FusedLocationProviderApi.
   */
  public LocationRequest locationRequest;

  public LocationUpdatesService() {
  }

  public void requestLocationUpdates() {
    try {
        AppPrefs.setRequestingLocationUpdates(this, true);
        // Starting itself keeps the service alive after clients unbind, until stopSelf runs.
        this.startService(new Intent(getApplicationContext(), LocationUpdatesService.class));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // Callbacks are tied to the looper of the thread that calls this method.
      locationClient.requestLocationUpdates(locationRequest,
          locationCallback, Looper.myLooper());
    } catch (SecurityException unlikely) {
         AppPrefs.setRequestingLocationUpdates(this, false);
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    stopForeground(true);
    // Cleared on every bind and rebind, so it is true only when a configuration change has
    // happened since the last one.
    changingConfiguration = false;
    return binder;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    changingConfiguration = true;
  }

  @Override
  public void onCreate() {
    locationClient = LocationServices.getFusedLocationProviderClient(this);

    locationCallback = new LocationCallback() {
      @Override
      public void onLocationResult(LocationResult locationResult) {
        // The newest location is the last one in the result
        int size = locationResult.getLocations().size();
        List<Location> locations = locationResult.getLocations();
        // An empty result still broadcasts, with a null location.
        onNewLocation(size == 0 ? null : locations.get(size - 1));
      }
    };

    createLocationRequest();

    try {
      // One-off location API call whose result is handed to the listener
      locationClient.getLastLocation().addOnCompleteListener(new LocationResultListener(this));
    } catch (SecurityException unlikely) {
      // Location permission is missing; nothing to report
    }

    HandlerThread handlerThread = new HandlerThread(TAG);
    handlerThread.start();
    // The handler runs on its own thread, not the main thread. onDestroy drops anything still
    // queued on it and ends the thread.
    handler = new Handler(handlerThread.getLooper());
    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

    // Notification channels exist only from API 26 (O), so older devices skip this step.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      CharSequence name = getString(R.string.app_name);
      NotificationChannel mChannel = new NotificationChannel("channel_01", name, NotificationManager.IMPORTANCE_DEFAULT);
      notificationManager.createNotificationChannel(mChannel);
    }
  }

  @Override
  public void onDestroy() {
    handler.removeCallbacksAndMessages(null);
    handler.getLooper().quit();
  }

  @Override
  public void onRebind(Intent intent) {
    stopForeground(true);

    changingConfiguration = false;
    super.onRebind(intent);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    boolean startedFromNotification = intent.getBooleanExtra(EXTRA_STARTED_FROM_NOTIFICATION,
            false);

    // Started from the notification: updates and the service are stopped. stopSelf runs whether or
    // not the removal threw SecurityException.
    if (startedFromNotification) {
      try {
        locationClient.removeLocationUpdates(locationCallback);
        AppPrefs.setRequestingLocationUpdates(this, false);
        stopSelf();
      } catch (SecurityException unlikely) {
         AppPrefs.setRequestingLocationUpdates(this, true);
      }
      stopSelf();
    }
    // START_NOT_STICKY: once killed, the system recreates the service only if start intents are
    // pending.
    return START_NOT_STICKY;
  }

  @Override
  public boolean onUnbind(Intent intent) {

    if (!changingConfiguration && PreferenceManager.getDefaultSharedPreferences(this)
            .getBoolean("requesting_location_updates", false)) {
    }
    // Returning true makes later binds arrive through onRebind rather than onBind.
    return true;
  }


  public boolean changingConfiguration = false;

  public final IBinder binder = new LocalBinder();

  public class LocalBinder extends Binder {
    public LocationUpdatesService getLocationService() {
      return LocationUpdatesService.this;
    }
  }


  public static final String ACTION_BROADCAST = "com.google.android.gms.location.sample.locationupdatesforegroundservice.broadcast";

  public static final String EXTRA_LOCATION = "com.google.android.gms.location.sample.locationupdatesforegroundservice.location";
  private static final String EXTRA_STARTED_FROM_NOTIFICATION = "com.google.android.gms.location.sample.locationupdatesforegroundservice.started_from_notification";


  /**
   * Sets the location request parameters.
   */
  private void createLocationRequest() {
    locationRequest = LocationRequest.create();
    // Update interval; the fastest interval follows it unless it was set explicitly
    // Interval 3000 ms. Setting it would make the fastest interval 500 ms (3000 / 6.0), but that is
    // then overwritten with 1500 ms (3000 / 2) and marked explicit.
    locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
    // Explicit fastest interval
    locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
    // Priority
    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
  }

  private void onNewLocation(Location location) {
    Intent intent = new Intent(ACTION_BROADCAST);
    intent.putExtra(EXTRA_LOCATION, location);
    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
  }

}
