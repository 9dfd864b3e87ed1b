package com.draromex.digital.compass.ui.activities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.compass.callbacks.LocationResultListener;

import b.c.b.b.e.h.i.o;
import b.c.b.b.h.a.i0;
import b.c.b.b.i.a;
import b.c.b.b.i.b_2;
import b.c.b.b.i.c_2;
import b.c.b.b.i.y;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.draromex.digital.compass.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Sends each new location to local receivers as ACTION_BROADCAST, with the Location in
 * EXTRA_LOCATION. That location may be null.
 */
public class LocationUpdatesService extends Service {

  public static final String tag = LocationUpdatesService.class.getSimpleName();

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
  public a locationClient;

  /**
   * Callback for changes in location.
   */
  public b_2 locationCallback;

  public Handler handler;

  /**
   * Stores parameters for requests to the FusedLocationProviderApi.
   */
  public LocationRequest locationRequest;

  public LocationUpdatesService() {
  }

  public void requestLocationUpdates() {
    try {
        i0.J0(this, true);
        // Starting itself keeps the service alive after clients unbind, until stopSelf runs.
        this.startService(new Intent(getApplicationContext(), LocationUpdatesService.class));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // Callbacks are tied to the looper of the thread that calls this method.
      locationClient.d(locationRequest,
          locationCallback, Looper.myLooper());
    } catch (SecurityException unlikely) {
         i0.J0(this, false);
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
    b.c.b.b.e.h.a<b.c.b.b.e.h.a.c_2.c_3> api = c_2.a;
    locationClient = new a(this);

    locationCallback = new b_2() {
      @Override
      public void a(LocationResult locationResult) {
        // The newest location is the last one in the result
        int size = locationResult.f.size();
        List<Location> locations = locationResult.f;
        // An empty result still broadcasts, with a null location.
        onNewLocation(size == 0 ? null : locations.get(size - 1));
      }
    };

    createLocationRequest();

    try {
      // One-off location API call whose result is handed to the listener
      o.a builder = new o.a<>(null);
      builder.a = new y(locationClient);
      builder.d = 2414;
      locationClient.b(0, builder.a())
          .c(new LocationResultListener(this));
    } catch (SecurityException unlikely) {
      // Location permission is missing; nothing to report
    }

    HandlerThread handlerThread = new HandlerThread(tag);
    handlerThread.start();
    // The handler runs on its own thread, not the main thread. onDestroy drops anything still
    // queued on it.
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
        locationClient.c(locationCallback);
        i0.J0(this, false);
        stopSelf();
      } catch (SecurityException unlikely) {
         i0.J0(this, true);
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
  }


  public static final String ACTION_BROADCAST = "com.google.android.gms.location.sample.locationupdatesforegroundservice.broadcast";

  public static final String EXTRA_LOCATION = "com.google.android.gms.location.sample.locationupdatesforegroundservice.location";
  private static final String EXTRA_STARTED_FROM_NOTIFICATION = "com.google.android.gms.location.sample.locationupdatesforegroundservice.started_from_notification";


  /**
   * Sets the location request parameters.
   */
  private void createLocationRequest() {
    locationRequest = new LocationRequest();
    // Update interval; the fastest interval follows it unless it was set explicitly
    LocationRequest.y(UPDATE_INTERVAL_IN_MILLISECONDS);
    // Interval 3000 ms. The branch below would set the fastest interval to 500 ms (3000 / 6.0),
    // but it is then overwritten with 1500 ms (3000 / 2) and marked explicit.
    locationRequest.f = UPDATE_INTERVAL_IN_MILLISECONDS;
    if (!locationRequest.h) {
      locationRequest.g = (long) (UPDATE_INTERVAL_IN_MILLISECONDS / 6.0);
    }
    // Explicit fastest interval
    LocationRequest.y(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
    locationRequest.h = true;
    locationRequest.g = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS;
    // Priority
    locationRequest.e = 100;
  }

  private void onNewLocation(Location location) {
    Intent intent = new Intent(ACTION_BROADCAST);
    intent.putExtra(EXTRA_LOCATION, location);
    LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getApplicationContext());
    ArrayList<LocalBroadcastManager.ReceiverRecord> receivers = null;
    // Queues the intent for every registered receiver whose filter matches it
    synchronized (manager.d) {
      String action = intent.getAction();
      String type = intent.resolveTypeIfNeeded(manager.c.getContentResolver());
      Uri data = intent.getData();
      String scheme = intent.getScheme();
      Set<String> categories = intent.getCategories();
      ArrayList entries = manager.e.get(intent.getAction());
      if (entries != null) {
        for (int i = 0; i < entries.size(); i++) {
          LocalBroadcastManager.ReceiverRecord record = (LocalBroadcastManager.ReceiverRecord) entries.get(i);
          // Records already flagged are skipped, and each matched one is flagged, so a record
          // listed twice under this action is queued once per broadcast.
          if (!record.c) {
            int match = record.a.match(action, type, scheme, data, categories,
                "LocalBroadcastManager");
            if (match >= 0) {
              if (receivers == null) {
                receivers = new ArrayList<>();
              }
              receivers.add(record);
              record.c = true;
            }
          }
        }
        if (receivers != null) {
          for (int i = 0; i < receivers.size(); i++) {
            // Flags are cleared before queuing so that later broadcasts can match these records
            // again.
            receivers.get(i).c = false;
          }
          manager.f.add(new LocalBroadcastManager.BroadcastRecord(intent, receivers));
          // At most one message 1 is kept pending. Broadcasts queued in the meantime do not add
          // another.
          if (!manager.g.hasMessages(1)) {
            manager.g.sendEmptyMessage(1);
          }
        }
      }
    }
  }

}
