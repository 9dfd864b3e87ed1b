// Stand-in for Google Maps (play-services-maps), com.google.android.gms.maps.GoogleMap. The map is
// drawn by the Play services app from Google's servers, which are not here: this plain map keeps the
// camera position, map type, markers and listeners and calls the listeners on the main looper as the
// real one does, and its view is a plain background in a colour for each map type (it takes no taps);
// snapshot draws the view.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    private static final int[] TYPE_COLOURS = {0xFFDDDDDD, 0xFFF2EFE9, 0xFF2F4F2F, 0xFFD9CFA6};
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    /** The app passes none, so the plain map calls none. */
    public interface CancelableCallback {
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    /** The markers added since the last clear (the real map lists them nowhere; tests may read it). */
    final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private OnCameraIdleListener idleListener;
    private OnCameraMoveStartedListener moveStartedListener;
    private Runnable animationEnd;

    GoogleMap(View view) {
        this.view = view;
        view.setBackgroundColor(TYPE_COLOURS[mapType]);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        apply(update);
        handler.post(() -> {
            if (moveStartedListener != null) {
                moveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            }
            if (idleListener != null) idleListener.onCameraIdle();
        });
    }

    /** The camera gets there when the time is up; another move before then cancels this one. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        cancelAnimation();
        if (moveStartedListener != null) {
            OnCameraMoveStartedListener started = moveStartedListener;
            handler.post(() -> started.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION));
        }
        animationEnd = () -> {
            animationEnd = null;
            apply(update);
            if (idleListener != null) idleListener.onCameraIdle();
        };
        // A duration of zero or less runs at once in this stub, while the real animateCamera
        // throws IllegalArgumentException unless durationMs is positive.
        handler.postDelayed(animationEnd, Math.max(0, durationMs));
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** Removes the markers. */
    public void clear() {
        markers.clear();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        view.setBackgroundColor(TYPE_COLOURS[type >= 0 && type < TYPE_COLOURS.length ? type : MAP_TYPE_NONE]);
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    /** The plain map takes no taps, so the listener is never called. */
    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void snapshot(SnapshotReadyCallback callback) {
        handler.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                    Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            callback.onSnapshotReady(bitmap);
        });
    }

    private void apply(CameraUpdate update) {
        CameraPosition next = update.change.from(cameraPosition);
        cameraPosition = new CameraPosition(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)),
                next.tilt, next.bearing);
    }

    private void cancelAnimation() {
        if (animationEnd == null) return;
        handler.removeCallbacks(animationEnd);
        animationEnd = null;
    }
}
